/*
 * The host's part, for the start and the tests: Robolectric stands in for the Android device. Starts
 * the backend stand-in in-process and points the app's base-URL setting (system property
 * youcar.api.url) at it, launches the launcher activity from the manifest, lets the main looper and
 * the network run, moves to the screens the app starts, and shows a screen as text and as a PNG.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

public final class Device {

    private static StubServer backend;
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    private Device() {
    }

    /** A new backend stand-in with only the seeded state; the app's setting points at it. */
    public static synchronized StubServer freshBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        return backend();
    }

    /** The backend stand-in, started once per run; the app's setting points at it. */
    public static synchronized StubServer backend() {
        if (backend == null) {
            try {
                backend = new StubServer().start(Integer.getInteger("stub.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("youcar.api.url", backend.url());
        return backend;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app the way the launcher does: the MAIN/LAUNCHER activity of the manifest. */
    public static Activity launch() {
        backend();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent);
            screens.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the screens still open, newest first, as leaving the app does (pause, stop, destroy). */
    public static void closeAll() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<?> c = screens.get(i);
            if (!c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // a screen that already went part of the way
                }
            }
        }
        screens.clear();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper, letting the clock move by the given time. */
    public static void run(Duration d) {
        ShadowLooper.idleMainLooper(d.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The next activity the app asked to start, started; waits for it to be asked for. */
    public static <T extends Activity> T next() {
        return start(nextIntent());
    }

    /** The next intent the app started, passing over the system's permission requests. */
    public static Intent nextIntent() {
        Intent[] intent = new Intent[1];
        await(() -> {
            do {
                intent[0] = Shadows.shadowOf(app()).getNextStartedActivity();
            } while (intent[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent[0].getAction()));
            return intent[0] != null;
        });
        return intent[0];
    }

    /** The texts shown on the screen, in view order. */
    public static String texts(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                out.append(s).append(" | ");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file (needs @GraphicsMode(NATIVE)). */
    public static void png(Activity a, File file) throws IOException {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
