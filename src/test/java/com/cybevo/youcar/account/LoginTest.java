/*
 * Logs in through the code-login and password screens against the backend, checking each
 * validation toast in the order the screens test their fields. Codes come from AccountTest.sms,
 * which reads what the backend prints, so a code request must have succeeded before sms is called.
 * Success is judged by the screen intent the app asks for next and by the user properties
 * MyApplication saved.
 */
package com.cybevo.youcar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.login.LoginActivity;

import org.junit.Test;

import host.Device;

public class LoginTest extends AccountTest {

    @Test
    public void codeLoginChecksInputThenLogsIn() {
        Activity a = codeLoginScreen();
        // The agreement checkbox is tested before any field, so an empty form first gets the
        // agreement toast.
        assertEquals("请先勾选用户协议", clickForToast(a, R.id.login_btn));
        check(a, R.id.checkbox);
        assertEquals("手机号不能为空", clickForToast(a, R.id.login_btn));
        type(a, R.id.login_bycode_et_phone, "13800000001");
        assertEquals("验证码不能为空", clickForToast(a, R.id.login_btn));

        assertEquals("发送成功", clickForToast(a, R.id.login_bycode_getcode));
        // After a successful send the code button stays disabled, which keeps a second request
        // from being sent.
        assertFalse(a.findViewById(R.id.login_bycode_getcode).isEnabled());
        type(a, R.id.code_edt, sms("13800000001", "mobilelogin"));
        click(a, R.id.login_btn);
        // nextIntent only reads which screen was asked for; MainActivity is never started here.
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("13800000001", MyApplication.getInstance().getProperty("user.mobile"));
    }

    @Test
    public void codeLoginOfAnUnknownMobileMakesANewAccountThatChoosesItsRole() {
        Activity a = codeLoginScreen();
        check(a, R.id.checkbox);
        // 13900000009 is not a seeded account, so logging in with its code creates one, and a new
        // account is sent to SelectActivity instead of MainActivity.
        type(a, R.id.login_bycode_et_phone, "13900000009");
        clickForToast(a, R.id.login_bycode_getcode);
        type(a, R.id.code_edt, sms("13900000009", "mobilelogin"));
        click(a, R.id.login_btn);
        assertEquals(SelectActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals("13900000009", server.store.byMobile("13900000009").mobile);
    }

    @Test
    public void aCodeMustBeTheOneSentAndFresh() {
        Activity a = codeLoginScreen();
        check(a, R.id.checkbox);
        type(a, R.id.login_bycode_et_phone, "13800000001");
        clickForToast(a, R.id.login_bycode_getcode);
        String code = sms("13800000001", "mobilelogin");
        // Whatever digits were sent, this picks a four-digit code that differs from them.
        type(a, R.id.code_edt, code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码不正确", clickForToast(a, R.id.login_btn));
        type(a, R.id.code_edt, code);
        // Moves the backend's clock 5 min 1 s ahead, past the code's validity, so the right code
        // is now refused as expired rather than as wrong.
        server.store.clockOffsetMs = 5 * 60 * 1000 + 1000;
        assertEquals("验证码已过期", clickForToast(a, R.id.login_btn));
        assertFalse(MyApplication.getInstance().isLogin());
    }

    @Test
    public void passwordLogin() {
        Activity code = codeLoginScreen();
        // The password screen sits on top of code login, and a successful login must finish both
        // (checked below).
        click(code, R.id.login_bycode_pwd);
        Activity a = Device.next();
        assertTrue(a instanceof LoginActivity);
        assertEquals("手机号不能为空", clickForToast(a, R.id.login_btn));
        type(a, R.id.login_et_phone, "13800000002");
        assertEquals("密码不能为空", clickForToast(a, R.id.login_btn));
        type(a, R.id.login_et_pwd, "654321");
        // A seeded mobile with a wrong password gets the account-or-password toast, not a field
        // check.
        assertEquals("账号或密码错误", clickForToast(a, R.id.login_btn));
        type(a, R.id.login_et_pwd, "123456");
        click(a, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(a.isFinishing() && code.isFinishing());
        assertEquals("10", MyApplication.getInstance().getProperty("user.realname_status"));
    }

    /** The Me page opens the password screen alone when the server no longer knows the user. */
    @Test
    public void passwordLoginOnItsOwnScreen() {
        // Opened alone, with no code-login screen below it; the login must still lead to
        // MainActivity and show no toast at all.
        Activity a = open(LoginActivity.class);
        type(a, R.id.login_et_phone, "13800000002");
        type(a, R.id.login_et_pwd, "123456");
        click(a, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(toast());
    }
}
