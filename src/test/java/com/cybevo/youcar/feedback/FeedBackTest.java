/*
 * Drives the feedback screen against the test server, from choosing a type to the stored result.
 * openForm waits for the type radio group to fill, and attach works through the grid's add cell,
 * the upload dialog and the picture picker. submitted taps send and reads back what the server
 * stored for the account. Each test logs in first, because submitted looks up the stored feedback
 * by that account's mobile. The checks compare the form's choices with the stored fields, then
 * fetch each returned file URL and compare its bytes with the picked file.
 */
package com.cybevo.youcar.feedback;

import static com.cybevo.youcar.wallet.WalletTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.FeedBackActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Device;

public class FeedBackTest extends AppTest {

    /**
     * The radio buttons arrive after the screen opens. Waiting for exactly four children keeps a
     * test from clicking a type before it exists; oneVideoFillsTheGrid clicks index 3, the last
     * one.
     */
    private FeedBackActivity openForm() {
        FeedBackActivity fb = open(FeedBackActivity.class);
        RadioGroup types = fb.findViewById(R.id.feed_back_rg);
        Device.await(() -> types.getChildCount() == 4);
        return fb;
    }

    /** Taps the grid's add cell, picks a choice in the upload dialog, and answers the picker with files. */
    private static List<File> attach(FeedBackActivity fb, int choice, String mime, String... names) throws IOException {
        RecyclerView grid = fb.findViewById(R.id.feed_back_rv);
        // Lets queued work run so the grid holds its cells before its last child is taken as the
        // add cell.
        Device.run(Duration.ZERO);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        // The picker is only asked for, not launched. The test checks the intent's target and then
        // plays the picker's part itself.
        Intent picker = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        List<File> files = new ArrayList<>();
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            // Each file gets distinct content, for example a.jpg holds "bytes of a.jpg". This lets
            // assertServed tell the uploads apart byte for byte.
            File f = new File(Device.app().getCacheDir(), name);
            Files.write(f.toPath(), ("bytes of " + name).getBytes());
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType(mime);
            m.setSize(f.length());
            picked.add(m);
            files.add(f);
        }
        // the picker hands its selection back to the listener the screen gave it
        PictureSelectionConfig.listener.onResult(picked);
        // Lets the screen handle the picked media before the files are returned to the test.
        Device.run(Duration.ZERO);
        return files;
    }

    /**
     * The success toast must show before the clock is advanced 1100 ms, after which the screen is
     * expected to be finishing. The method reads index 0 of the account's feedbacks, so it relies
     * on this being that account's only feedback.
     */
    private Map<String, String> submitted(FeedBackActivity fb) {
        tap(fb, R.id.feed_back_btn);
        Device.await(() -> "提交成功".equals(toast()));
        Device.run(Duration.ofMillis(1100));
        assertTrue(fb.isFinishing());
        return server.store.byMobile("13800000001").feedbacks.get(0);
    }

    /**
     * The URL is fetched over the network, so the server must really serve the upload. Content
     * must match the picked file exactly, not just in length.
     */
    private static void assertServed(String url, File file) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void feedbackWithTypeTextAndImages() throws IOException {
        loginAs("13800000001");
        FeedBackActivity fb = openForm();
        // With no type chosen, send yields the choose-a-type prompt. That is why this check comes
        // before the radio click.
        assertEquals("请选择反馈问题的类型", tap(fb, R.id.feed_back_btn));
        RadioGroup types = fb.findViewById(R.id.feed_back_rg);
        types.getChildAt(1).performClick();
        type(fb, R.id.feed_back_et, "定位不准");
        List<File> files = attach(fb, R.id.upload_gallery, "image/jpeg", "a.jpg", "b.jpg");

        Map<String, String> sent = submitted(fb);
        // Worked case: radio child index 1 is stored as "2", and in oneVideoFillsTheGrid index 3
        // is stored as "4".
        assertEquals("2", sent.get("feedback_type"));
        assertEquals("定位不准", sent.get("feedback"));
        // Here "type" is "1" with images, while a video in oneVideoFillsTheGrid gives "2".
        assertEquals("1", sent.get("type"));
        assertEquals("1.0.0", sent.get("getAppVersionName"));
        assertEquals(Build.BRAND, sent.get("getBuildBrand"));
        // file_url joins the URLs with commas in pick order. So two picked files give two URLs,
        // each checked against its own file.
        String[] urls = sent.get("file_url").split(",");
        assertEquals(2, urls.length);
        assertServed(urls[0], files.get(0));
        assertServed(urls[1], files.get(1));
    }

    @Test
    public void oneVideoFillsTheGrid() throws IOException {
        loginAs("13800000001");
        FeedBackActivity fb = openForm();
        ((RadioGroup) fb.findViewById(R.id.feed_back_rg)).getChildAt(3).performClick();
        List<File> files = attach(fb, R.id.upload_video, "video/mp4", "v.mp4");
        RecyclerView grid = fb.findViewById(R.id.feed_back_rv);
        // After one video the adapter counts a single item, so the add cell that attach tapped is
        // no longer there.
        assertEquals(1, grid.getAdapter().getItemCount());

        Map<String, String> sent = submitted(fb);
        assertEquals("2", sent.get("type"));
        assertEquals("4", sent.get("feedback_type"));
        // With a single file, file_url is compared whole, with no split.
        assertServed(sent.get("file_url"), files.get(0));
    }
}
