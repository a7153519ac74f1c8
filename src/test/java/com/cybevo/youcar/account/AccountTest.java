package com.cybevo.youcar.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.cybevo.youcar.AppTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Device;

/** Helpers of the account tests: the SMS codes the backend prints, the login screen, the next screen. */
abstract class AccountTest extends AppTest {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void readSms() {
        out = System.out;
        System.setOut(new PrintStream(new TeeStream(out, printed), true));
    }

    @After
    public void stopReadingSms() {
        System.setOut(out);
    }

    /** The last code the backend sent to mobile for event. */
    protected String sms(String mobile, String event) {
        Matcher m = Pattern.compile("\\[sms] " + mobile + " " + event + " code (\\d+)").matcher(printed.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        if (code == null) {
            throw new AssertionError("no code sent to " + mobile + " for " + event);
        }
        return code;
    }

    /** The app from its start, logged out: the code-login screen. */
    protected static Activity codeLoginScreen() {
        Device.launch();
        Device.run(Duration.ofMillis(1200));
        return Device.next();
    }

    /** Waits for the app to ask for a screen and tells which, without starting it. */
    protected static Intent nextIntent() {
        Intent[] next = new Intent[1];
        Device.await(() -> (next[0] = Shadows.shadowOf(Device.app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks and waits for a toast other than the one shown before. */
    protected static String clickForToast(Activity a, int id) {
        int count = ShadowToast.shownToastCount();
        click(a, id);
        Device.await(() -> ShadowToast.shownToastCount() > count);
        return toast();
    }

    protected static void check(Activity a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
    }

    private static final class TeeStream extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        TeeStream(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
