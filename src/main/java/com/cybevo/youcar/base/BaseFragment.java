/*
 * Base fragment for the presenter-driven screens. onCreateView runs its steps in a fixed order:
 * inflate, bind, createPresenter, attach, and only then initViews, so initViews can use bound
 * views and mPresenter. The BaseView methods drive an optional EmptyLayout or show toasts.
 * Requests that use bindLifecycle stop at onDestroyView, which is also where the presenter is
 * detached.
 */
package com.cybevo.youcar.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

/**
 * Fragment counterpart of BaseActivity: inflates attachLayoutRes(), binds views, attaches the
 * presenter and runs initViews in onCreateView; detaches and unbinds in onDestroyView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView, EmptyLayout.OnRetryListener {

    /**
     * The lookup is optional, so this stays null when the layout lacks empty_layout, which is why
     * every use below checks it.
     */
    protected @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private Unbinder mUnbinder;
    /**
     * createPresenter may assign this or leave it null; every use checks for null.
     */
    public P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // createPresenter must set mPresenter before the attach on the next line, or the presenter
        // never gets this view.
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attatchView(this);
        }
        initViews();
        return view;
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void createPresenter();

    //判断是否登录
    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    //去登录页
    public void toLogin() {
        DialogModel model = new DialogModel();
        model.setContent("您尚未登录，请先登录");
        CustomDialog.getInstance(getActivity()).showAtCenter(model);
        CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
            }
        });
    }

    //获取本地用户实名状态
    public String getRealStatus() {
        // Returns null when no realname status has been stored.
        return MyApplication.getInstance().getProperty("user.realname_status");
    }

    //获取本地用户头像
    public String getAvatar() {
        return MyApplication.getInstance().getProperty("user.avatar");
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
        // Shows code and message, e.g. "1003-连接超时" for a timeout.
        ToastUtils.showToast(e.code + "-" + e.message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            // The retry listener is registered here so that onRetry, empty in this class, is where
            // a subclass reloads.
            mEmptyLayout.setRetryListener(this);
        }
    }

    @Override
    public void hideNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA_HIDE);
            mEmptyLayout.setRetryListener(this);
        }
    }

    @Override
    public void finishRefresh() {
        // Does the same as hideLoading.
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public void onRetry() {

    }

    /** A request ends with the view that started it (initViews runs in onCreateView). */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // After detaching, the presenter's getView returns null, so answers that arrive late
            // must check for null.
            mPresenter.detachView();
        }
        // unbind also sets mEmptyLayout to null. A second unbind throws, so onDestroyView must run
        // only once per onCreateView.
        mUnbinder.unbind();
    }
}
