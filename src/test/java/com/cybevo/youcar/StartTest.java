/*
 * Drives the app from its launcher screen: the splash leads a logged-out user to code login and a
 * logged-in one to the main screen, where a version check may raise an update dialog. The tests
 * use AppTest's per-test backend and login helper, and Device to advance the main looper and to
 * pick up the screens the app starts. The version tests either edit the backend's seeded
 * "latest_version" entry or hold RxJava's io scheduler on a TestScheduler. That handler is undone
 * in a finally block so later tests get the normal io scheduler back.
 */
package com.cybevo.youcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.SplashActivity;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.Device;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToCodeLoginWhenLoggedOut() {
        Activity splash = Device.launch();
        assertTrue(splash instanceof SplashActivity);
        // 1.2 s of looper time is enough for the splash to ask for its next screen, which
        // Device.next then starts and returns.
        Device.run(Duration.ofMillis(1200));
        assertTrue(Device.next() instanceof LoginByCodeActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashLeftBeforeItsFadeLeadsOnOnlyWhenItIsBack() {
        // the fade's frames come once the window shows, so the splash is left before that
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class)
                .create().start().postCreate(null).resume();
        // The splash is left before its window is visible, so the fade never runs and the 1200 ms
        // below must start nothing.
        splash.pause().stop();
        Device.run(Duration.ofMillis(1200));
        assertNull(Shadows.shadowOf(Device.app()).getNextStartedActivity());
        // Only visible() lets the fade play, and at its end the splash asks for the code-login
        // screen.
        splash.restart().resume().visible();
        assertTrue(Device.next() instanceof LoginByCodeActivity);
        // This splash was built by a controller rather than through Device, so the test takes it
        // down itself.
        splash.pause().stop().destroy();
    }

    /** The screen the splash leads a logged-in driver to. */
    private static Activity fromSplash() {
        Device.launch();
        Device.run(Duration.ofMillis(1200));
        return Device.next();
    }

    /** The update dialog on show, or null. */
    private static Dialog update() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.textView);
            // getShownDialogs also keeps dialogs that are already closed, so isShowing filters
            // those out and the title text picks the update dialog among the others.
            if (d.isShowing() && title != null && "发现新版本".contentEquals(title.getText())) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedOnTheMainScreenAndOpensItsAddress() {
        JsonObject latest = server.store.seed.getAsJsonObject("latest_version");
        // Raises the seeded latest version to "1.0.10" so the check on the main screen finds a
        // newer version than the installed one and shows the dialog.
        latest.addProperty("version", "1.0.10");
        loginAs("13800000001");
        assertTrue(fromSplash() instanceof MainActivity);
        // The version answer arrives asynchronously, so the test waits for the dialog instead of
        // asserting at once.
        Device.await(() -> update() != null);
        assertEquals(latest.get("content").getAsString(), ((TextView) update().findViewById(R.id.custom_dialog_content)).getText().toString());
        update().findViewById(R.id.custom_dialog_submit).performClick();
        // Submitting does not download inside the app: it starts an ACTION_VIEW intent whose data
        // is the seeded url.
        Intent view = Device.nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(latest.get("url").getAsString(), view.getDataString());
    }

    @Test
    public void theSameVersionIsNotOffered() {
        loginAs("13800000001");
        TestScheduler io = new TestScheduler();
        // Every io-scheduled request queues on this TestScheduler until triggerActions, so "no
        // dialog" is asserted after all answers have run, not merely before they arrive.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            assertTrue(fromSplash() instanceof MainActivity);
            // every request the main screen made has been answered
            io.triggerActions();
            // Runs the main-thread deliveries that the answered requests posted.
            Device.run(Duration.ZERO);
            assertNull(update());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
