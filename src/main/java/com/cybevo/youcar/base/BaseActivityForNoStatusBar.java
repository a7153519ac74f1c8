/*
 * Presenter-paired base screen like BaseActivity, but it leaves the status bar untouched. onCreate
 * inflates attachLayoutRes, binds the optional empty-state and title-bar views, lets the subclass
 * create and attach mPresenter, then calls initViews. It does not register with ActivityCollector
 * and does not override onPause. Because setTitle(String) does nothing, myTitleBar is bound but
 * not used by this class. onDestroy detaches the presenter and releases the bindings.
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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.ObservableTransformer;

public abstract class BaseActivityForNoStatusBar<P extends BasePresenter> extends RxAppCompatActivity implements BaseView, EmptyLayout.OnRetryListener {

    /**
     * The binding looks this up optionally, so it is null when the layout lacks R.id.empty_layout;
     * the loading and no-data callbacks then do nothing.
     */
    protected @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private Unbinder mUnbinder;
    /**
     * The subclass assigns this in createPresenter; if it stays null, attach and detach are
     * skipped.
     */
    public P mPresenter;
    protected @Nullable
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before binding, because the binding searches the window's
        // decor view for the ids.
        setContentView(attachLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        // mPresenter must be set by this call so it is attached before initViews uses it.
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attatchView(this);
        }
        initViews();
    }


    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void createPresenter();

    /**
     * True for null or a zero-length string; whitespace-only text counts as non-empty.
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
        // The login screen opens only from the dialog's click listener, after the user taps it.
        DialogModel model = new DialogModel();
        model.setContent("您尚未登录，请先登录");
        CustomDialog.getInstance(this).showAtCenter(model);
        CustomDialog.getInstance(this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivityForNoStatusBar.this, LoginByCodeActivity.class));
            }
        });
    }
    //获取本地用户UId

    public int getUId() {
        // Each getter reads one key from MyApplication's stored properties.
        return MyApplication.getInstance().getLoginUid();
    }

    //获取本地用户Token
    public String getToken() {
        return MyApplication.getInstance().getProperty("user.token");
    }

    //获取本地用户昵称
    public String getUname() {
        // This class reads "user.nickname" here, whereas BaseActivity.getUname reads
        // "user.username".
        return MyApplication.getInstance().getProperty("user.nickname");
    }

    //获取本地用户手机
    public String getMobile() {
        return MyApplication.getInstance().getProperty("user.mobile");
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
        // The toast text is code, a dash, then the message, for example "1002-timeout".
        ToastUtils.showToast(e.code + "-" + e.message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showNoData() {
        if (mEmptyLayout != null) {
            // This activity is registered as the retry listener; onRetry is empty unless a
            // subclass overrides it.
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            mEmptyLayout.setRetryListener(this);
        }
    }

    @Override
    public void hideNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA_HIDE);
            // Sets STATUS_NO_DATA_HIDE instead of calling hide(), unlike hideLoading and
            // finishRefresh.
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
        // Lets presenters end their Rx subscriptions at the matching teardown lifecycle event of
        // this activity.
        return bindToLifecycle();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Does nothing in this class, so a title is shown only if a subclass overrides it.
     */
    protected void setTitle(String title) {

    }

    public void setTitle() {

    }

    /**
     * Enabled and clickable always follow the same flag.
     */
    public void buttonControl(Button btn, boolean flag) {
        btn.setEnabled(flag);
        btn.setClickable(flag);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a focused view, a touch hides the soft keyboard and is consumed; super.onTouchEvent
        // runs only when nothing has focus.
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
        // Case-insensitive match on Build.DEVICE; since && binds tighter than ||, the "V4" and
        // "m1metal" entries also need the paired manufacturer.
        return "mx5".equalsIgnoreCase(Build.DEVICE) ||
                "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE) ||
                "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                "hermes".equalsIgnoreCase(Build.DEVICE) ||
                "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) ||
                "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach runs before unbind, and unbind throws IllegalStateException if the bindings were
        // already cleared.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
    }
}
