/*
 * Reads server JSON replies: isLogOut turns the "code" field into a stop-or-continue result,
 * either opening the login screen or showing "msg", while the two list helpers convert a JSON
 * array into typed objects with Gson.
 */
package com.cybevo.youcar.http.api;

import android.content.Intent;
import android.util.Log;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.cybevo.youcar.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ApiUtils {

    public static final int SUCCESS_CODE = 200;
    public static final String TOKEN_TIMEOUT = "700";

    /**
     * 检查接口返回状态，401 时跳转登录页，其它非 1 状态提示错误信息
     * @param object
     * @return true 登录过期或请求失败，false 正常
     */
    public static boolean isLogOut(JsonObject object) {
        Log.e("res------", object.toString());
        // The response must carry an integer "code"; 401 is checked first so it goes to login
        // instead of a toast.
        if (401 == object.get("code").getAsInt() ) {
            Intent intent = new Intent(MyApplication.getInstance(), LoginByCodeActivity.class);
            // NEW_TASK lets the application context start an activity; CLEAR_TASK drops the
            // existing back stack.
            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
            return true;
        }
        // For example, code 0 toasts "msg" and returns true; only code 1 returns false.
        if (1 != object.get("code").getAsInt() ) {
            ToastUtils.showToast(object.get("msg").getAsString());
            return true;
        }
        return false;
    }

    public static <T> List<T> formatDataToList2(JSONArray jsonArray, Class<T> cls){
        List<T> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read back as JSON text, then Gson maps it onto cls.
                list.add(gson.fromJson(jsonArray.getString(i), cls));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 将json字符串转换成List集合
     *
     * @param json json
     * @return list集合
     */
    public static <T> List<T> formatDataToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            // Text that is not a JSON array throws here, so the method returns an empty list.
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(gson.fromJson(jsonArray.getString(i), cls));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
