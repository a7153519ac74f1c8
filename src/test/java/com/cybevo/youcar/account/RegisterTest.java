/*
 * Exercises RegisterActivity in its register and forgot-password modes and the mobile checks the
 * backend applies to each SMS event. Each test reaches the screen from code login or opens it
 * directly, fills fields one at a time to see each validation toast, then checks the user the
 * backend stored. Codes are read from the backend's printed SMS lines, keyed by mobile and event
 * ("register", "mobilelogin", "resetpwd").
 */
package com.cybevo.youcar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.login.RegisterActivity;

import org.junit.Test;

import host.Device;

public class RegisterTest extends AccountTest {

    @Test
    public void registerChecksInputThenLogsTheNewUserIn() {
        Activity code = codeLoginScreen();
        click(code, R.id.login_reg);
        Activity a = Device.next();
        assertTrue(a instanceof RegisterActivity);
        // Here, too, the agreement is tested first, with its own toast text.
        assertEquals("请同意用户协议跟隐私政策", clickForToast(a, R.id.regist));
        check(a, R.id.checkbox);
        assertEquals("手机号不能为空", clickForToast(a, R.id.regist));
        type(a, R.id.register_et_phone, "13900000001");
        assertEquals("验证码不能为空", clickForToast(a, R.id.regist));
        assertEquals("发送成功", clickForToast(a, R.id.get_code));
        type(a, R.id.edt_code, sms("13900000001", "register"));
        assertEquals("请输入密码", clickForToast(a, R.id.regist));
        type(a, R.id.register_et_pwd, "secret1");
        assertEquals("请再次输入密码", clickForToast(a, R.id.regist));
        type(a, R.id.register_et_repwd, "secret2");
        assertEquals("您两次输入的密码不一致", clickForToast(a, R.id.regist));
        type(a, R.id.register_et_repwd, "secret1");
        click(a, R.id.regist);
        assertEquals(SelectActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("13900000001", MyApplication.getInstance().getProperty("user.mobile"));
        // The backend store keeps the password exactly as the screen sent it, so a plain
        // comparison works.
        assertEquals("secret1", server.store.byMobile("13900000001").password);
    }

    @Test
    public void aKnownMobileCannotRegisterAgain() {
        Activity a = open(RegisterActivity.class);
        type(a, R.id.register_et_phone, "13800000001");
        // The backend refuses a code for a registered mobile, and the button stays enabled since
        // nothing was sent.
        assertEquals("手机号已被注册", clickForToast(a, R.id.get_code));
        assertTrue(a.findViewById(R.id.get_code).isEnabled());
        // nor with a code sent for another purpose
        server.store.sendCode("13800000001", "mobilelogin");
        check(a, R.id.checkbox);
        type(a, R.id.edt_code, sms("13800000001", "mobilelogin"));
        type(a, R.id.register_et_pwd, "x");
        type(a, R.id.register_et_repwd, "x");
        assertEquals("手机号已被注册", clickForToast(a, R.id.regist));
        // The seeded password is untouched, so the refused registration changed nothing.
        assertEquals("123456", server.store.byMobile("13800000001").password);
    }

    @Test
    public void forgottenPasswordIsResetAndTheScreenCloses() {
        Activity code = codeLoginScreen();
        click(code, R.id.login_bycode_pwd);
        Activity login = Device.next();
        click(login, R.id.login_getpwd);
        Activity a = Device.next();
        // The forgot-password link opens the same screen in reset mode, told apart by its leading
        // title text and its submit label.
        assertTrue(Device.texts(a).startsWith("忘记密码"));
        assertEquals("提交", text(a, R.id.regist));
        check(a, R.id.checkbox);
        type(a, R.id.register_et_phone, "13900000002");
        // Reset needs a registered mobile, the reverse of registration.
        assertEquals("手机号未注册", clickForToast(a, R.id.get_code));
        type(a, R.id.register_et_phone, "13800000003");
        clickForToast(a, R.id.get_code);
        type(a, R.id.edt_code, sms("13800000003", "resetpwd"));
        type(a, R.id.register_et_pwd, "newpass");
        type(a, R.id.register_et_repwd, "newpass");
        click(a, R.id.regist);
        // On success the screen finishes itself, leaving the password screen below it to log in
        // with the new password.
        Device.await(a::isFinishing);

        type(login, R.id.login_et_phone, "13800000003");
        type(login, R.id.login_et_pwd, "newpass");
        click(login, R.id.login_btn);
        assertEquals(SelectActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
