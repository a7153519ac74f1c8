/*
 * Changes the account's mobile number in two steps: request a verification code for the new
 * number, then submit the number together with that code. A successful code request starts a
 * 60-second countdown that disables the get-code view until it finishes. A successful submit
 * stores the new number as an application property and closes the screen after one second. Both
 * server calls treat a reply code of 1 as success and always show the returned message. onDestroy
 * cancels the timer so it stops updating views once the screen is gone.
 */
package com.cybevo.youcar.ui.setting;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.AppConfig;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AlterMobileActivirty extends BaseActivity {

    @BindView(R.id.alter_mobile)
    EditText mobileEt;
    @BindView(R.id.alter_mobile_code)
    EditText codeEt;
    @BindView(R.id.alter_mobile_getcode)
    TextView getCodeTv;

    /**
     * Counts down 60 seconds in 1-second ticks. While it runs, the get-code view is disabled, so
     * another code cannot be requested.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long l) {
            // The cast applies to l before the division, so a tick with 59,400 ms left shows 59.
            getCodeTv.setText((int) l / 1000 + " 秒");
            getCodeTv.setEnabled(false);
            getCodeTv.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the retry label and re-enables the view once the full minute has passed.
            getCodeTv.setText("重新获取");
            getCodeTv.setEnabled(true);
            getCodeTv.setClickable(true);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_alter_mobile;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.alter_pwd_submit,R.id.alter_mobile_getcode})
    public void onClick(View view) {
        if (view.getId() == R.id.alter_pwd_submit){
            // Both inputs are sent exactly as typed, without trimming.
            alterMobile(mobileEt.getText().toString(),codeEt.getText().toString());
        }else if (view.getId() == R.id.alter_mobile_getcode) {
            getCode();
        }
    }

    private void alterMobile(String mobile, String code){

        // showLoading runs when the request is subscribed. hideLoading sits in doFinally, which
        // runs after either success or error, so the indicator is cleared in both cases.
        new MyLoader().alterMobile(mobile,code).compose(bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // A reply without code or msg makes get return null and throws here.
                        // RxJava then routes that exception to the error consumer below.
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        if (1 == code){
                            // The stored number is read again from the field when the reply
                            // arrives, and trimmed, rather than taken from the mobile argument.
                            MyApplication.getInstance().setProperty("user.mobile",mobileEt.getText().toString().trim());
                            // Finishing is delayed by one second, so the toast below appears while
                            // the screen is still open.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },1000);
                        }
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    private void getCode() {
        String mobile = mobileEt.getText().toString();
        // An empty number stops here with a prompt, and no request is sent.
        if (isEmpty(mobile)){
            ToastUtils.showToast("请先输入新手机号");
            return;
        }
        new MyLoader().getCode(mobile,AppConfig.GET_CODE_TYPE_CHANGEMOBILE).compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        TLog.error("getCode******"+object.toString());
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        if (1 == code){
                            // Only a successful reply starts the countdown. On failure the view
                            // stays enabled for another try.
                            countDownTimer.start();
                        }
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views after destruction. Nulling the field
        // makes a repeated call skip this block.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
