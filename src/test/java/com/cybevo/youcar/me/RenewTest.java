/*
 * Checks the licence reminders the Me page raises, by shifting the server clock forward a number
 * of days and reading the dialog text. reminder reads the latest dialog only while it is showing,
 * and renewLicence uploads a new licence photo and submits it. Confirming a reminder asks for the
 * auth screen with tag 0. After a renewal is submitted, or later passed, no reminder appears. A
 * refused renewal brings a failure reminder owned by the current Me page.
 */
package com.cybevo.youcar.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.AuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import host.Device;

public class RenewTest extends MeTest {

    /**
     * Milliseconds per day: 24 × 60 × 60 × 1000 = 86,400,000. It is a long, so 380 * DAY =
     * 32,832,000,000 does not overflow int arithmetic.
     */
    static final long DAY = 86_400_000L;

    /** The reminder the Me page shows, or null. */
    private static String reminder() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null both when there is no dialog and when the latest one was dismissed. This
        // way a reminder closed on an earlier page is not counted.
        return d != null && d.isShowing() ? ((android.widget.TextView) d.findViewById(R.id.custom_dialog_content)).getText().toString() : null;
    }

    private static void renewLicence(AuthActivity a) throws IOException {
        upload(a, R.id.jiashizheng, "driverCard");
        tap(a, R.id.commitBtn);
        Device.await(() -> "提交成功，请等待审核".equals(toast()));
    }

    @Test
    public void anExpiringLicenceIsRenewedFromTheReminder() throws IOException {
        loginAs("13800000001");
        server.store.clockOffsetMs = 380 * DAY;
        mePage("13800000001");
        assertEquals("您的驾驶证即将到期，请及时提交认证！", reminder());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_submit).performClick();
        Intent i = asked();
        assertEquals(0, i.getIntExtra("tag", -1));
        AuthActivity a = open(i);
        // On the screen opened with tag 0, the ID card frame is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.idcard_fl).getVisibility());
        renewLicence(a);
        Device.run(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        mePage("13800000001");
        // Once the renewal is pending review, the reminder no longer shows.
        assertEquals(null, reminder());

        review("13800000001", true, "");
        // After the review passes, even 430 days on gives no reminder.
        server.store.clockOffsetMs = 430 * DAY;
        mePage("13800000001");
        assertEquals(null, reminder());
    }

    @Test
    public void theReminderOpensTheDocumentItNamesWhenTwoAreDue() {
        loginAs("13800000001");
        server.store.clockOffsetMs = 680 * DAY;
        mePage("13800000001");
        // At 680 days the reminder names the licence, and its confirm still asks with tag 0.
        assertEquals("您的驾驶证已经到期，请及时提交认证！", reminder());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_submit).performClick();
        assertEquals(0, asked().getIntExtra("tag", -1));
    }

    @Test
    public void expiredAndRefusedDocumentsAreReminded() throws IOException {
        loginAs("13800000001");
        server.store.clockOffsetMs = 401 * DAY;
        MainActivity first = mePage("13800000001");
        assertEquals("您的驾驶证已经到期，请及时提交认证！", reminder());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_cancel).performClick();
        // The first main screen is paused before the auth screen opens. The final assertSame then
        // proves the failure reminder belongs to the newly loaded Me page.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(first);
        AuthActivity a = open(new Intent(Device.app(), AuthActivity.class).putExtra("tag", 0));
        tap(a, R.id.commitBtn);
        assertEquals("请上传驾驶证", toast());
        renewLicence(a);
        review("13800000001", false, "");
        MainActivity me = mePage("13800000001");
        assertEquals("您的驾驶证认证失败，请重新提交认证！", reminder());
        assertSame(me, owner(ShadowDialog.getLatestDialog()));
    }
}
