/*
 * Checks the settings screen's cache size, cache clearing, version and about page, and the
 * agreement pages linked from the login screen, including with no network. `page` waits until a
 * web view has been handed HTML through `loadDataWithBaseURL` and returns that HTML.
 */
package com.cybevo.youcar.setting;

import static com.cybevo.youcar.wallet.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.CusWebViewContentActivity;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.cybevo.youcar.ui.setting.SettingActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import host.Device;

public class SettingTest extends AppTest {

    /** The HTML the page's web view was given, once it has been given some. */
    private static String page(CusWebViewContentActivity a) {
        WebView wv = a.findViewById(R.id.cus_webview_wv);
        Device.await(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        return shadowOf(wv).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void cacheSizeClearVersionAndAboutUs() throws IOException {
        loginAs("13800000001");
        Glide.tearDown(); // an earlier test's Glide still points at that test's cache folder
        File cache = Glide.getPhotoCacheDir(Device.app());
        // 2048 zero bytes in the photo cache folder; 2048 / 1024 gives the "2.0KB" shown.
        Files.write(new File(cache, "cached.0").toPath(), new byte[2048]);
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("2.0KB", text(setting, R.id.setting_cache));
        assertEquals("V1.0.0", text(setting, R.id.setting_version));

        tap(setting, R.id.setting_clear_cache);
        Device.await(() -> !new File(cache, "cached.0").exists());
        // Runs two seconds more before reading the toast and the new size.
        Device.run(Duration.ofMillis(2000));
        assertEquals("缓存已清除", toast());
        assertEquals("0B", text(setting, R.id.setting_cache));

        tap(setting, R.id.settinh_aboutus);
        CusWebViewContentActivity about = Device.next();
        assertTrue(page(about).contains("为货车司机和货主提供"));
    }

    @Test
    public void agreementPagesFromLoginAndNoNetwork() {
        Activity login = open(LoginByCodeActivity.class);
        tap(login, R.id.login_bycode_tv1);
        assertTrue(page(Device.next()).contains("用户协议"));
        tap(login, R.id.login_bycode_tv2);
        assertTrue(page(Device.next()).contains("隐私政策"));

        ConnectivityManager cm = (ConnectivityManager) Device.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the page still opens but shows the unavailable toast and never
        // loads any HTML.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(login, R.id.login_bycode_tv2);
        CusWebViewContentActivity offline = Device.next();
        assertEquals("网络不可用，请返回重试！", toast());
        // One second gives any late load time to happen before asserting that none did.
        Device.run(Duration.ofSeconds(1));
        assertNull(shadowOf((WebView) offline.findViewById(R.id.cus_webview_wv)).getLastLoadDataWithBaseURL());
    }
}
