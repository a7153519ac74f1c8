/*
 * One screen serving both sign-up and password reset, chosen by the boolean "isFindPwd" intent
 * extra read in initViews. The get-code button requests a code of the matching type, and the
 * presenter's loadLogCode callback starts a 60-second lock on that button. The submit button
 * requires the agreement box, then builds a parameter map with checkInput and sends it to regist
 * or findPwd. The presenter answers through registSuccess, which logs the user in and starts a
 * fresh task, or findPwdSuccess, which just closes the screen.
 */
package com.cybevo.youcar.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.AppConfig;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.RegistBean;
import com.cybevo.youcar.presenter.RegistPresenter;
import com.cybevo.youcar.presenter.contract.RegistContract;
import com.cybevo.youcar.ui.CusWebViewContentActivity;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<RegistPresenter> implements RegistContract.View {


    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;
    @BindView(R.id.get_code)
    Button getCode;
    @BindView(R.id.register_et_pwd)
    EditText registerEtPwd;
    @BindView(R.id.register_et_repwd)
    EditText registerEtRepwd;
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.regist)
    Button regist;
    @BindView(R.id.register_back)
    TextView registerBack;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.edt_code)
    EditText edtCode;
    /**
     * Fixed once in initViews; it decides the title, button text, code type, password key and
     * presenter call.
     */
    private boolean isFindPwd=false;

    /**
     * Sixty seconds at one-second ticks; each tick shows whole seconds left, for example 42,700 ms
     * as 42, and keeps the button disabled until onFinish re-enables it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long l) {
            getCode.setText((int) l / 1000 + " 秒");
            getCode.setEnabled(false);
            getCode.setClickable(false);

        }

        @Override
        public void onFinish() {
            getCode.setText("重新获取");
            getCode.setEnabled(true);
            getCode.setClickable(true);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new RegistPresenter();
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to false, so a plain launch means registration.
        isFindPwd=getIntent().getBooleanExtra("isFindPwd",false);
        if (isFindPwd){
            setTitle("忘记密码");
            regist.setText("提交");
        }
    }

    @Override
    public void loadLogCode(String msg) {
        countDownTimer.start();
        ToastUtils.showToast(msg);
    }

    @Override
    public void findPwdSuccess() {
        finish();
    }

    @Override
    public void registSuccess(RegistBean registBean) {
        // Saves the user first; a realname_status of "0" leads to SelectActivity, any other value
        // to MainActivity.
        MyApplication.getInstance().saveUserInfo(registBean.getData().getUserinfo());
        if ("0".equals(registBean.getData().getUserinfo().getRealname_status())){
            Intent intent=new Intent(MyApplication.getInstance(),SelectActivity.class);
            // The application context is not an activity, so NEW_TASK is required to start from
            // it; CLEAR_TASK then removes this screen and everything beneath it, which is why no
            // finish() is called here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getInstance().startActivity(intent);
        }else {
            Intent intent=new Intent(MyApplication.getInstance(),MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getInstance().startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returns null after toasting the first failed check, in the order phone, code, password,
     * repeat; otherwise a map keyed mobile, captcha, and password or, in reset mode, newpassword.
     */
    private Map<String, String>  checkInput() {
        if (TextUtils.isEmpty(registerEtPhone.getText())){
            ToastUtils.showToast("手机号不能为空");
            return null;
        }
        if (TextUtils.isEmpty(edtCode.getText())){
            ToastUtils.showToast("验证码不能为空");
            return null;
        }
        if (TextUtils.isEmpty(registerEtPwd.getText())){
            ToastUtils.showToast("请输入密码");
            return null;
        }
        if (TextUtils.isEmpty(registerEtRepwd.getText())){
            ToastUtils.showToast("请再次输入密码");
            return null;
        }
        // The two entries must match exactly with no trimming, so "abc" and "abc " are rejected.
        if (!registerEtPwd.getText().toString().equals(registerEtRepwd.getText().toString())){
            ToastUtils.showToast("您两次输入的密码不一致");
            return null;
        }

        Map<String, String> params=new HashMap<>();
        params.put("mobile",registerEtPhone.getText().toString());
        if (isFindPwd){
            params.put("newpassword",registerEtPwd.getText().toString());
        }else {
            params.put("password",registerEtPwd.getText().toString());

        }
        params.put("captcha",edtCode.getText().toString());
        return params;
    }

    @OnClick({R.id.get_code, R.id.user_agreement, R.id.register_back, R.id.yinsi, R.id.regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                String phone=registerEtPhone.getText().toString();
                // An empty phone is ignored silently: no request and no message.
                if (!TextUtils.isEmpty(phone)){
                    if (isFindPwd){
                        mPresenter.getLogCode(phone, AppConfig.GET_CODE_TYPE_RESET);
                    }else {
                        mPresenter.getLogCode(phone, AppConfig.GET_CODE_TYPE_REG);

                    }
                }
                break;
            case R.id.user_agreement:
                startActivity(new Intent(this, CusWebViewContentActivity.class)
                        .putExtra("id", "register")
                        .putExtra("title", "用户协议")
                );
                break;
            case R.id.yinsi:
                startActivity(new Intent(this, CusWebViewContentActivity.class)
                        .putExtra("id", "yinsi")
                        .putExtra("title", "隐私政策")
                );
                break;
            case R.id.register_back:
                finish();
                break;
            case R.id.regist:
                // The agreement check comes before checkInput, so an unchecked box is reported
                // even when the fields are empty.
                if (!checkbox.isChecked()){
                    ToastUtils.showToast("请同意用户协议跟隐私政策");
                    return;
                }

                Map<String, String> stringStringMap = checkInput();
                // A null map means checkInput already showed its message.
                if (stringStringMap==null){
                    return;
                }
                if (isFindPwd){
                    mPresenter.findPwd(stringStringMap);
                }else {
                    mPresenter.regist(stringStringMap);

                }
                break;
        }
    }
}
