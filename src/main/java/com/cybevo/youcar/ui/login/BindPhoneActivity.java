/*
 * Lets a user who signed in through WeChat attach a phone number and password to that account. The
 * WeChat profile arrives as an intent extra in initViews. checkInput merges it with the typed
 * phone, code and password into the map that the presenter's regist call sends, and the bind
 * button does this only when the agreement box is checked. A code request goes through the
 * presenter, whose loadLogCode callback starts a 60-second countdown that locks the code button.
 * registSuccess stores the returned user info and opens either SelectActivity or MainActivity in a
 * fresh task.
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
import com.cybevo.youcar.model.WXLoginBean;
import com.cybevo.youcar.presenter.RegistPresenter;
import com.cybevo.youcar.presenter.contract.RegistContract;
import com.cybevo.youcar.ui.CusWebViewContentActivity;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity<RegistPresenter> implements RegistContract.View {
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.get_code)
    Button getCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.bind_btn)
    Button bindBtn;
    @BindView(R.id.bind_back)
    TextView bindBack;
    @BindView(R.id.register_et_pwd)
    EditText registerEtPwd;
    @BindView(R.id.register_et_repwd)
    EditText registerEtRepwd;
    /**
     * WeChat profile read from the "bean" extra; checkInput copies openid, nickname, sex, unionid
     * and avatar from it into the request, so it must be set before the bind button is pressed.
     */
    private WXLoginBean.DataBean bean;

    @Override
    protected void createPresenter() {
        mPresenter = new RegistPresenter();
    }

    @Override
    protected void initViews() {
        // Runs during setup, so the profile is loaded before any click handler can reach
        // checkInput.
        bean = (WXLoginBean.DataBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * Checks phone, code, password and repeat in that order and stops at the first failure with a
     * toast, returning null, which the caller treats as "do not submit". Only emptiness and
     * matching passwords are checked, not format or length.
     */
    private Map<String, String> checkInput() {
        if (TextUtils.isEmpty(registerEtPhone.getText())) {
            ToastUtils.showToast("手机号不能为空");
            return null;
        }

        if (TextUtils.isEmpty(edtCode.getText())) {
            ToastUtils.showToast("验证码不能为空");
            return null;
        }

        if (TextUtils.isEmpty(registerEtPwd.getText())) {
            ToastUtils.showToast("请输入密码");
            return null;
        }

        if (TextUtils.isEmpty(registerEtRepwd.getText())) {
            ToastUtils.showToast("请再次输入密码");
            return null;
        }
        // Exact string comparison, so "abc" against "abc " fails and nothing is sent.
        if (!registerEtPwd.getText().toString().equals(registerEtRepwd.getText().toString())) {
            ToastUtils.showToast("您两次输入的密码不一致");
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", registerEtPhone.getText().toString());
        map.put("password", registerEtPwd.getText().toString());
        map.put("captcha", edtCode.getText().toString());
        map.put("openid", bean.getOpenid());
        map.put("nickname", bean.getNickname());
        // Concatenating with "" turns sex into a String for the map, whatever its declared type.
        map.put("sex", bean.getSex()+"");
        map.put("unionid", bean.getUnionid());
        map.put("avatar", bean.getAvatar());

        return map;
    }


    @OnClick({R.id.bind_back, R.id.get_code, R.id.user_agreement, R.id.yinsi, R.id.bind_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_back:
                finish();
                break;
            case R.id.get_code:
                // With an empty phone box the click does nothing: no request, no toast, and the
                // countdown is not started.
                String toString = registerEtPhone.getText().toString();
                if (!TextUtils.isEmpty(toString)){
                    mPresenter.getLogCode(toString,AppConfig.GET_CODE_TYPE_BIND);
                }
                break;
            case R.id.user_agreement:
                startActivity(new Intent(this, CusWebViewContentActivity.class)
                        .putExtra("id", "register").putExtra("title","用户协议"));
                break;
            case R.id.yinsi:
                startActivity(new Intent(this, CusWebViewContentActivity.class)
                        .putExtra("id", "yinsi").putExtra("title","隐私政策"));
                break;
            case R.id.bind_btn:
                // Consent is checked before the inputs, so with the box unchecked only the consent
                // toast appears even if fields are empty.
                if (checkbox.isChecked()){
                    Map<String, String> map = checkInput();
                    if (map!=null) {
                        mPresenter.regist(map);
                    }
                }else ToastUtils.showToast("请同意用户协议跟隐私政策");
                break;
        }
    }

    @Override
    public void loadLogCode(String message) {
        // The countdown starts only once the presenter reports success, not on the click, so a
        // failed request leaves the button usable.
        countDownTimer.start();
        ToastUtils.showToast(message);
    }

    /**
     * Runs 60 s in 1 s ticks; each tick shows whole seconds, e.g. 59 400 ms cast to int and
     * divided by 1000 gives "59". The button stays disabled from the first tick until onFinish
     * re-enables it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText(( (int)millisUntilFinished/1000) + " 秒");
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
    public void registSuccess(RegistBean bean) {
        // User info is saved before navigating so the next screen can read it.
        MyApplication.getInstance().saveUserInfo(bean.getData().getUserinfo());
        // Only a realname_status of "0" goes to SelectActivity; any other value, null included,
        // goes to MainActivity.
        if ("0".equals(bean.getData().getUserinfo().getRealname_status())) {
            Intent intent = new Intent(MyApplication.getInstance(), SelectActivity.class);
            // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
            // removes the login screens beneath, so Back does not return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getInstance().startActivity(intent);

        }else{
            Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * Required by the contract; this screen has no password-recovery flow, so it does nothing.
     */
    @Override
    public void findPwdSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the activity is destroyed;
        // the null check keeps a second call from failing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bindphone;
    }

}
