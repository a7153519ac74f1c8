/*
 * Resets the account password using a verification code sent to the number returned by getMobile.
 * The get-code view requests a code of the reset type; on success it starts a 60-second countdown
 * that keeps the view disabled. Submitting sends the number, the new password and the entered
 * code, and a successful reply closes the screen after one second. Both calls treat a reply code
 * of 1 as success and always show the server's message. onDestroy cancels the timer so it stops
 * updating views once the screen is gone.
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

import java.util.HashMap;
import java.util.Map;

public class AlterPwdActivity extends BaseActivity {

    @BindView(R.id.alter_pwd)
    EditText pwdEt;
    @BindView(R.id.alter_pwd_code)
    EditText codeEt;
    @BindView(R.id.alter_pwd_getcode)
    TextView getCodeTv;

    /**
     * A 60-second countdown in 1-second ticks. The get-code view stays disabled until onFinish
     * re-enables it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long l) {
            // With 42,700 ms remaining, (int) l is 42700 and integer division gives 42.
            getCodeTv.setText((int) l / 1000 + " 秒");
            getCodeTv.setEnabled(false);
            getCodeTv.setClickable(false);
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("重新获取");
            getCodeTv.setEnabled(true);
            getCodeTv.setClickable(true);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.alter_pwd_submit, R.id.alter_pwd_getcode})
    public void onClick(View view) {
        // Switches on the view id because both clickable views share this handler.
        switch (view.getId()) {
            case R.id.alter_pwd_submit:
                alterPwd();
                break;
            case R.id.alter_pwd_getcode:
                getCode();
                break;
        }
    }

    private void getCode() {
        // The number is not checked for emptiness here; whatever getMobile returns is sent with
        // the reset code type.
        new MyLoader().getCode(getMobile(),AppConfig.GET_CODE_TYPE_RESET).compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        TLog.error("getCode******"+object.toString());
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        if (1 == code){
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

    private void alterPwd(){

        // The map keys become the request's parameter names. The password and the code are sent
        // exactly as typed, without trimming.
        Map<String, String> map = new HashMap<>();
        map.put("mobile",getMobile());
        map.put("newpassword",pwdEt.getText().toString());
        map.put("captcha",codeEt.getText().toString());
        new MyLoader().findPwd(map).compose(bindLifecycle())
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
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        // Success schedules finish one second later. The toast below appears in
                        // every case, so a failing reply leaves the user on the form with the
                        // server's message.
                        if (1 == code){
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
