/*
 * Phone-and-SMS-code login screen that also starts WeChat authorization and opens password login,
 * registration and the policy pages. The get-code button asks the presenter for a code, and only
 * the presenter's loadLogCode callback starts the countdown that locks that button. The login
 * button runs login(), whose checks gate doLoginByCode, and loadLogin stores the returned user and
 * routes onward. initViews must run before any WeChat click, since it is what creates api.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.AppConfig;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.LoginBean;
import com.cybevo.youcar.presenter.LoginPresenter;
import com.cybevo.youcar.presenter.contract.LoginContract;
import com.cybevo.youcar.ui.CusWebViewContentActivity;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginByCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.login_bycode_getcode)
    Button getCodebtn;

    /**
     * Static handle to the live instance, set in initViews and cleared in onDestroy.
     */
    public static LoginByCodeActivity activity;
    @BindView(R.id.login_bycode_et_phone)
    EditText phoneEt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Sixty-second countdown ticking each second; it is started only from loadLogCode, so the
     * button locks after the server answers rather than on the click itself.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long l) {
            // The cast binds to l before the division, which works here since l never exceeds
            // 60,000; for example 59,400 ms left shows as 59. Disabling on every tick keeps the
            // button locked throughout the countdown.
            getCodebtn.setText((int) l / 1000 + " 秒");
            getCodebtn.setEnabled(false);
            getCodebtn.setClickable(false);

        }

        @Override
        public void onFinish() {
            getCodebtn.setText("重新获取");
            getCodebtn.setEnabled(true);
            getCodebtn.setClickable(true);
        }
    };
    @BindView(R.id.login_wechat)
    ImageView loginWechat;
    private IWXAPI api;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected void initViews() {
        activity = this;
        regToWx();
    }

    /**
     * Creates the client with signature checking off (the false argument) and registers the app
     * id, which must happen before any sendReq.
     */
    private void regToWx(){
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.login_btn, R.id.login_bycode_getcode, R.id.login_bycode_pwd, R.id.login_reg, R.id.login_bycode_tv1, R.id.login_bycode_tv2,R.id.login_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_wechat:
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast("您的设备未安装微信客户端");
                    return;
                }
                // The state string is returned with WeChat's reply so the response can be matched
                // to this request.
                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息
                req.state = "wechat_sdk_demo_test";
                //向微信发送请求
                api.sendReq(req);
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_bycode_getcode:
                // The phone text is sent unchecked, even when empty.
                String phone = phoneEt.getText().toString();
                mPresenter.getLogCode(phone, AppConfig.GET_CODE_TYPE_LOGIN);
                break;

            case R.id.login_bycode_pwd:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.login_reg:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_bycode_tv1:
                startActivity(new Intent(this, CusWebViewContentActivity.class)
                        .putExtra("id", "register")
                        .putExtra("title", "用户协议")
                );
                break;
            case R.id.login_bycode_tv2:
                startActivity(new Intent(this, CusWebViewContentActivity.class)
                        .putExtra("id", "yinsi")
                        .putExtra("title", "隐私政策")
                );
                break;

        }

    }

    /**
     * Checks run in a fixed order, agreement, phone, then code, and only the first failure is
     * shown; text is not trimmed, so a phone made of spaces passes.
     */
    private void login() {
        String phone = phoneEt.getText().toString();
        String code = codeEdt.getText().toString();
        if (!checkBox.isChecked()) {
            ToastUtils.showToast("请先勾选用户协议");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        mPresenter.doLoginByCode(phone, code);

    }

    @Override
    public void loadLogCode(String msg) {
        countDownTimer.start();
        ToastUtils.showToast(msg);

    }

    @Override
    public void loadLogin(LoginBean loginBean) {
        // The user is saved before navigating; a realname_status of "0" goes to SelectActivity,
        // while any other value, null included because "0".equals is null-safe, goes to
        // MainActivity, and finish() removes this screen from the back stack.
        MyApplication.getInstance().saveUserInfo(loginBean.getData().getUserinfo());
        if ("0".equals(loginBean.getData().getUserinfo().getRealname_status())){
            startActivity(new Intent(this, SelectActivity.class));
        }else {
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
