/*
 * Password login screen that also links to code login, registration, password recovery and WeChat
 * sign-in. Typed credentials go to the presenter's doLoginByPwd. Its loadLogin callback saves the
 * user info, opens SelectActivity or MainActivity by realname status, and closes this screen and
 * the code-login screen. A WeChat API handle is registered in initViews, and the WeChat button
 * sends an authorization request through it.
 */
package com.cybevo.youcar.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.LoginBean;
import com.cybevo.youcar.presenter.LoginPresenter;
import com.cybevo.youcar.presenter.contract.LoginContract;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_getpwd)
    TextView loginGetpwd;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.login_reg)
    TextView loginReg;
    @BindView(R.id.login_wechat)
    ImageView loginWechat;


    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected void initViews() {
        // Registering during setup makes api non-null before the WeChat button's handler uses it.
        regToWx();
    }

    private IWXAPI api;

    private void regToWx() {
        // The false argument turns off signature checking; the same app id is then registered with
        // the client.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Required by the contract; this screen requests no codes, so it does nothing.
     */
    @Override
    public void loadLogCode(String message) {

    }

    @Override
    public void loadLogin(LoginBean bean) {
        MyApplication.getInstance().saveUserInfo(bean.getData().getUserinfo());
        // Only a realname_status of "0" goes to SelectActivity; any other value goes to
        // MainActivity.
        if ("0".equals(bean.getData().getUserinfo().getRealname_status())) {
            startActivity(new Intent(this, SelectActivity.class));
        }else{
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing after starting the next screen means Back does not return to the login form.
        this.finish();
        // Closes the code-login screen too, if it is still open.
        if (LoginByCodeActivity.activity != null) {
            LoginByCodeActivity.activity.finish();
        }
    }

    /**
     * Checks only that phone, then password, are non-empty; a failure shows a toast and sends
     * nothing.
     */
    private void login() {
        String phone = loginEtPhone.getText().toString();
        String password = loginEtPwd.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)){
            ToastUtils.showToast("密码不能为空");
            return;
        }
        mPresenter.doLoginByPwd(phone,password);
    }


    @OnClick({R.id.login_getpwd, R.id.login_btn, R.id.login_code, R.id.login_reg, R.id.login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_getpwd:
                // RegisterActivity serves password recovery when isFindPwd is true, and
                // registration without it.
                startActivity(new Intent(this,RegisterActivity.class).putExtra("isFindPwd",true));
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_code:
                startActivity(new Intent(this,LoginByCodeActivity.class));
                break;
            case R.id.login_reg:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.login_wechat:
                // Checks for the client first, since the auth request is handled by the installed
                // WeChat app.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast("您的设备未安装微信客户端");
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for profile access; the state string is returned with
                    // the response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }


}
