/*
 * Base screen for activities paired with a presenter. onCreate registers the activity with
 * ActivityCollector, inflates the layout from attachLayoutRes, binds the optional empty-state and
 * title-bar views, lets the subclass create mPresenter, attaches it, runs initViews and then
 * styles the status bar with ImmersionBar. The BaseView callbacks drive the empty layout and
 * toasts, and the getters read the logged-in user's stored properties from MyApplication.
 * onDestroy undoes onCreate in reverse: it detaches the presenter, releases the bindings and
 * unregisters the activity.
 */
package com.cybevo.youcar.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.EmptyLayout;
import com.cybevo.youcar.weight.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.ObservableTransformer;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView, EmptyLayout.OnRetryListener {

    /**
     * The binding looks this up optionally, so it is null when the layout has no
     * R.id.empty_layout; the loading and no-data callbacks then do nothing.
     */
    protected @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private Unbinder mUnbinder;
    /**
     * The subclass assigns this in createPresenter; if it stays null, attach and detach are both
     * skipped.
     */
    public P mPresenter;
    protected @Nullable
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);// 添加Activity到容器中
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for the ids.
        setContentView(attachLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        // createPresenter must assign mPresenter here so it is attached before initViews runs,
        // letting initViews use a presenter that is already connected to this view.
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attatchView(this);
        }
        initViews();
        // Runs after initViews on every screen built on this base; the status bar is set to white,
        // the content is padded to fit below it, and ImmersionBar is asked to choose the icon
        // darkness automatically.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }


    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void createPresenter();

    /**
     * TextUtils.isEmpty is true for null or a zero-length string; a string holding only spaces
     * returns false because nothing is trimmed.
     */
    public boolean isEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return false;
    }

    //判断是否登录
    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    //去登录页
    public void toLogin() {
        // Only the dialog's click listener starts LoginByCodeActivity, so the user reaches the
        // login screen after tapping the dialog, not when it first appears.
        DialogModel model = new DialogModel();
        model.setContent("您尚未登录，请先登录");
        CustomDialog.getInstance(this).showAtCenter(model);
        CustomDialog.getInstance(this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, LoginByCodeActivity.class));
            }
        });
    }
    //获取本地用户UId

    public int getUId() {
        // Each getter below reads one key from MyApplication's stored properties; for example,
        // getUname reads "user.username".
        return MyApplication.getInstance().getLoginUid();
    }

    //获取本地用户Token
    public String getToken() {
        return MyApplication.getInstance().getProperty("user.token");
    }

    //获取本地用户名
    public String getUname() {
        return MyApplication.getInstance().getProperty("user.username");
    }

    //获取本地用户手机
    public String getMobile() {
        return MyApplication.getInstance().getProperty("user.mobile");
    }

    //获取本地用户实名状态
    public String getRealStatus() {
        return MyApplication.getInstance().getProperty("user.realname_status");
    }

    //获取本地用户个人简介
    public String getBio() {
        return MyApplication.getInstance().getProperty("user.bio");
    }

    //获取本地用户头像
    public String getAvatar() {
        return MyApplication.getInstance().getProperty("user.avatar");
    }

    //获取本地用户积分
    public String getScore() {
        return MyApplication.getInstance().getProperty("user.score");
    }

    //获取本地用户BEAN币
    public String getBean() {
        return MyApplication.getInstance().getProperty("user.bean");
    }


    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public void showErr(ExceptionHandle.ResponeThrowable e) {
        // The toast joins code and message with a dash, so code 1002 with message "timeout" shows
        // "1002-timeout".
        ToastUtils.showToast(e.code + "-" + e.message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showNoData() {
        // This activity is registered as the retry listener on each call; onRetry does nothing
        // unless a subclass overrides it.
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            mEmptyLayout.setRetryListener(this);
        }
    }

    @Override
    public void hideNoData() {
        if (mEmptyLayout != null) {
            // Sets STATUS_NO_DATA_HIDE rather than calling hide(), unlike hideLoading and
            // finishRefresh.
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA_HIDE);
            mEmptyLayout.setRetryListener(this);
        }
    }

    @Override
    public void finishRefresh() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Presenters compose this into their Rx chains so that subscriptions end when the activity
        // reaches the matching teardown lifecycle event.
        return bindToLifecycle();
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected void setTitle(String title) {
        myTitleBar.setTitle(title);
    }

    public void setTitle() {

    }

    /**
     * Enabled and clickable are always set to the same flag.
     */
    public void buttonControl(Button btn, boolean flag) {
        btn.setEnabled(flag);
        btn.setClickable(flag);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, any touch that reaches the activity hides the soft keyboard and
        // returns that call's result, so super.onTouchEvent runs only when nothing is focused.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    0);
        }
        return super.onTouchEvent(event);
    }

    protected boolean isStrangePhone() {
        // Compares Build.DEVICE case-insensitively against a fixed list; because && binds tighter
        // than ||, the "V4" and "m1metal" entries also require the paired manufacturer.
        return "mx5".equalsIgnoreCase(Build.DEVICE) ||
                "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
                "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                "hermes".equalsIgnoreCase(Build.DEVICE) ||
                "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) ||
                "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog that toLogin may open is torn down each time the screen pauses, so it does
        // not stay up behind another activity.
        CustomDialog.getInstance(this).destoryDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The presenter is detached before the bindings are released; unbind throws
            // IllegalStateException if called a second time.
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        ActivityCollector.removeActivity(this);// 移除Actvity从容器中
    }
}
