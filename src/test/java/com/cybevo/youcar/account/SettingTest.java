package com.cybevo.youcar.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.LoginBean;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.cybevo.youcar.ui.setting.SettingActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import host.Device;

/**
 * Tests the account screens reached from settings: changing mobile and password, avatar upload,
 * logout, and what a stale login token does. Each test first logs in a seeded account with
 * AppTest.loginAs and then drives the screens. Results are checked on the saved user properties,
 * on the backend's store, and with direct password logins through the app's own loader. The
 * private login helper returns the backend's answer code, which these tests expect as 1 for an
 * accepted login and 0 for a refused one.
 */
public class SettingTest extends AccountTest {

    /** The code of a password login, as the login screens send it. */
    private static int login(String mobile, String password) {
        // A one-slot array holds the answer because the lambda cannot assign a local; Device.await
        // runs the looper until it arrives.
        LoginBean[] bean = new LoginBean[1];
        new MyLoader().loginByPwd(mobile, password).subscribe(b -> bean[0] = b);
        Device.await(() -> bean[0] != null);
        return bean[0].getCode();
    }

    @Test
    public void changeMobileThenPasswordFromTheSettings() {
        loginAs("13800000001");
        Activity setting = open(SettingActivity.class);
        click(setting, R.id.safe_tv);
        Activity menu = Device.next();
        assertEquals("13800000001", text(menu, R.id.setting_menu_tel));
        click(menu, R.id.setting_menu_tel);
        Activity a = Device.next();
        type(a, R.id.alter_mobile, "13800000002");
        // 13800000002 is another seeded account, so the new mobile is refused before any code is
        // sent.
        assertEquals("手机号已被注册", clickForToast(a, R.id.alter_mobile_getcode));
        type(a, R.id.alter_mobile, "13900000003");
        assertEquals("发送成功", clickForToast(a, R.id.alter_mobile_getcode));
        type(a, R.id.alter_mobile_code, sms("13900000003", "changemobile"));
        assertEquals("修改成功", clickForToast(a, R.id.alter_pwd_submit));
        // The screen closes itself after a delay on success; 1.1 s of looper time passes it.
        Device.run(Duration.ofMillis(1100));
        assertTrue(a.isFinishing());
        assertEquals("13900000003", MyApplication.getInstance().getProperty("user.mobile"));

        click(menu, R.id.safe_pwd_tv);
        a = Device.next();
        assertEquals("发送成功", clickForToast(a, R.id.alter_pwd_getcode));
        type(a, R.id.alter_pwd, "changed9");
        // The reset code goes to 13900000003, showing the change of mobile was already saved.
        type(a, R.id.alter_pwd_code, sms("13900000003", "resetpwd"));
        assertEquals("重置密码成功", clickForToast(a, R.id.alter_pwd_submit));
        Device.run(Duration.ofMillis(1100));
        assertTrue(a.isFinishing());

        // The new password works on the new mobile, while the old password and the old mobile no
        // longer log in.
        assertEquals(1, login("13900000003", "changed9"));
        assertEquals(0, login("13900000003", "123456"));
        assertEquals(0, login("13800000001", "changed9"));
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        loginAs("13800000001");
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.setting_photo_ll);
        // The avatar picker is started for a result, and its intent is needed to hand that result
        // back.
        Intent picker = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("avatar", ".jpg");
        // A short byte run framed with JPEG start and end markers, small enough to compare exactly
        // after the round trip.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(photo.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // putIntentResult builds the picker's result extras as the library does, so the screen
        // reads the chosen file's path from them.
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        Device.await(() -> "修改成功".equals(toast()));
        String url = MyApplication.getInstance().getProperty("user.avatar");
        assertEquals(url, server.store.byMobile("13800000001").avatar);
        // The url saved in the user properties and in the store must serve back exactly the bytes
        // uploaded.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void logoutLeadsToCodeLogin() {
        loginAs("13800000002");
        Activity a = open(SettingActivity.class);
        click(a, R.id.setting_logout);
        // Logout first asks for confirmation, and only this dialog's submit logs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_submit).performClick();
        assertEquals("已退出当前账户", toast());
        assertFalse(MyApplication.getInstance().isLogin());
        assertEquals(LoginByCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginLeadsBackToCodeLogin() {
        loginAs("13800000001");
        // A second login for the same user in the store makes the token the app holds stale.
        server.store.login(server.store.byMobile("13800000001")); // logged in elsewhere since
        Activity a = open(SettingActivity.class);
        click(a, R.id.safe_tv);
        click(Device.next(), R.id.setting_menu_tel);
        a = Device.next();
        type(a, R.id.alter_mobile, "13900000004");
        type(a, R.id.alter_mobile_code, "1234");
        int toasts = ShadowToast.shownToastCount();
        // The backend refuses the submit for the stale token; the app then shows exactly one toast
        // and restarts code login with a cleared task.
        click(a, R.id.alter_pwd_submit);
        Intent next = nextIntent();
        assertEquals(LoginByCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The refused request left the mobile unchanged.
        assertEquals("13800000001", server.store.byMobile("13800000001").mobile);
    }
}
