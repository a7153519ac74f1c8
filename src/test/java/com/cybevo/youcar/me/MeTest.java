package com.cybevo.youcar.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import host.Device;

/** What the Me-page tests share. */
abstract class MeTest extends AppTest {

    /** The main screen on its Me tab, after getUcenterInfo has answered. */
    MainActivity mePage(String mobile) {
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_tv5);
        Device.await(() -> main.findViewById(R.id.fg_center_name) != null && mobile.equals(text(main, R.id.fg_center_name)));
        return main;
    }

    /** The reviewer's call (POST /stub/realname/review); answers the reply. */
    String review(String mobile, boolean pass, String remarks) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "stub/realname/review").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=" + mobile + "&pass=" + (pass ? 1 : 0) + "&remarks=" + remarks).getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A click that the double-click guards (ButterKnife's, the app's, the gallery's) let through, as a user's later one. */
    static void tap(Activity a, int id) {
        unguard();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
    }

    /** The screen the app asked for last, not started. */
    static Intent asked() {
        return Device.nextIntent();
    }


    /** Picks a photo for a slot and waits for its upload to land in the screen's field. */
    static void upload(Activity a, int slot, String field) throws IOException {
        Object before = field(a, field);
        pickPhoto(a, slot);
        Device.await(() -> field(a, field) != null && !field(a, field).equals(before) && !"".equals(field(a, field)));
    }

    /** Taps a photo slot (storage granted) and picks a new photo in the gallery the app opened. */
    static void pickPhoto(Activity a, int slot) throws IOException {
        Shadows.shadowOf(Device.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        tap(a, slot);
        Intent gallery = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        Shadows.shadowOf(a).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }
}
