/*
 * Keeps the logged-in user as strings in the private "user" SharedPreferences and the last
 * location in static fields. Login state is derived only from the stored uid, so saveUserInfo logs
 * in and cleanLoginInfo logs out. getInstance returns null until onCreate has run, and code that
 * calls getInstance().getProperty or getString at that point would fail on null.
 */
package com.cybevo.youcar;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cybevo.youcar.model.UCenterModel;
import com.cybevo.youcar.model.UserinfoBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The Application. Holds the login state and the user's properties in SharedPreferences, and the
 * last location found by LocationUtil2.
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate and never cleared afterwards.
     */
    private static MyApplication instance;

    //定位结果，由 LocationUtil2 写入
    public static double lat;
    public static double lng;
    public static String city;
    public static String address = "";
    public static String aoiname;

    //布局里没写头尾的 SmartRefreshLayout 用这两个，没有尾部就无法上拉加载
    static {
        // Registering in a static block means the creators are in place before any
        // SmartRefreshLayout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Every property shares this one file, so clearing it wipes uid, token and profile
        // together.
        return getSharedPreferences("user", MODE_PRIVATE);
    }

    //读取用户属性，未设置时为 null
    public String getProperty(String key) {
        return prefs().getString(key, null);
    }

    public void setProperty(String key, String value) {
        // apply writes to disk in the background, but the next getProperty already sees the new
        // value in memory.
        prefs().edit().putString(key, value).apply();
    }

    //登录用户的 uid，未登录为 0
    public int getLoginUid() {
        String uid = getProperty("user.uid");
        // Both null and "" give 0; any other value that is not a whole number makes parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(uid) ? 0 : Integer.parseInt(uid);
    }

    public boolean isLogin() {
        return getLoginUid() != 0;
    }

    //登录/注册成功后保存登录信息
    public void saveUserInfo(UserinfoBean user) {
        // The id is stored as text, e.g. 42 becomes "42", and getLoginUid parses it back to 42.
        setProperty("user.uid", String.valueOf(user.getId()));
        setProperty("user.token", user.getToken());
        updateUserInfo(user);
    }

    //更新资料，不动 uid 和 token
    public void updateUserInfo(UserinfoBean user) {
        setProperty("user.username", user.getUsername());
        setProperty("user.nickname", user.getNickname());
        setProperty("user.mobile", user.getMobile());
        setProperty("user.avatar", user.getAvatar());
        // Values are stored as the bean returns them; putString with a null value removes that
        // key, so getProperty then returns null for it.
        setProperty("user.score", user.getScore());
        setProperty("user.bio", user.getBio());
        setProperty("user.bean", user.getBean());
        setProperty("user.realname_status", user.getRealname_status());
    }

    //个人中心返回的用户信息：头像、手机；realname 是角色认证状态码，与 realname_status 同义
    public void updateUserAva(UCenterModel.UserBean user) {
        setProperty("user.avatar", user.getAvatar());
        setProperty("user.mobile", user.getMobile());
        setProperty("user.realname_status", user.getRealname());
    }

    public void cleanLoginInfo() {
        // After this, getLoginUid returns 0 and the token interceptor in RetrofitManager sends no
        // token header.
        prefs().edit().clear().apply();
    }

    //退出登录；登录页由调用方打开
    public void Logout() {
        cleanLoginInfo();
    }
}
