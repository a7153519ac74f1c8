/*
 * Lets the user edit their Alipay account string. A button tap runs editAliAccount, which checks
 * the text field locally and then sends it through MyLoader on an IO thread. The reply is handled
 * on the main thread: a successful reply updates the app-wide user info held by MyApplication and
 * closes the screen shortly after. Any error is turned into a displayable form by ExceptionHandle
 * and passed to showErr.
 */
package com.cybevo.youcar.ui.wallet;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.EditModel;
import com.cybevo.youcar.utils.ToastUtils;
import com.vondear.rxtool.RxRegTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝账号
 */

public class AliAccountActivity extends BaseActivity {

    @BindView(R.id.ali_account_et)
    EditText aliAccountEt;
    @BindView(R.id.ali_account_btn)
    Button aliAccountBtn;

    @Override
    protected void initViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ali_account;
    }

    @Override
    protected void createPresenter() {

    }


    /**
     * Validation stops at the first failing check, shows a toast and sends no request. For
     * example, "abc" is not empty, but it matches neither the simple mobile pattern nor the email
     * pattern, so only the format-error toast appears.
     */
    public void editAliAccount() {
        String account = aliAccountEt.getText().toString();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("输入不能为空");
            return;
        }

        if (!RxRegTool.isMobileSimple(account)
                && !RxRegTool.isEmail(account)) {
            ToastUtils.showToast("格式错误，请重新输入");
            return;
        }

        new MyLoader().editAliAccount(account)
                .compose(this.<EditModel>bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditModel>() {
                    @Override
                    public void accept(EditModel bean) throws Exception {
                        // The server message is toasted whatever the code. Only code 1 with
                        // non-null data updates the user info and closes the screen.
                        ToastUtils.showToast(bean.getMsg());
                        if (1 == bean.getCode() && bean.getData() != null) {
                            //更新全局userinfo
                            MyApplication.getInstance().updateUserInfo(bean.getData().getUserinfo());
                            // new Handler() uses the current thread's Looper, which is the main
                            // thread here because of observeOn. So finish runs on the UI thread
                            // 1500 ms later, after the response toast has started showing.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }


    @OnClick(R.id.ali_account_btn)
    public void onViewClicked() {
        editAliAccount();
    }
}
