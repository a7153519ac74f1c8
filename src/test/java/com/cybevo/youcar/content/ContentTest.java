package com.cybevo.youcar.content;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.utils.CustomUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;

import java.lang.reflect.Field;
import java.time.Duration;

import host.Device;

/** Helpers of the content tests (home, articles, notices, gas stations). */
abstract class ContentTest extends AppTest {

    /** The location fields are static: leave them as the location code found them, unset. */
    @After
    public void forgetLocation() {
        MyApplication.city = null;
        MyApplication.lat = 0;
        MyApplication.lng = 0;
    }

    /** Taps row i of a list, as a user would after the 1 s double-tap guard has passed. */
    static void tap(RecyclerView list, int i) {
        Device.await(() -> list.getChildCount() > i);
        unguard();
        list.getChildAt(i).performClick();
    }

    static void tap(View v) {
        unguard();
        v.performClick();
    }

    /**
     * CustomUtils.isFastClick reads the wall clock: forget the last tap instead of sleeping 1 s.
     * ButterKnife's click guard is let go by a message on the main looper, which is dropped when a
     * test ends right after a click: let it go here too.
     */
    static void unguard() {
        try {
            Field f = CustomUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
            f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulls the list down to refresh (or up to load more) and lets the answer arrive. */
    static void pull(SmartRefreshLayout refresh, boolean more) {
        if (more) {
            refresh.autoLoadMore();
        } else {
            refresh.autoRefresh();
        }
        Device.run(Duration.ofSeconds(2));
        Device.await(() -> !refresh.getState().isOpening);
        Device.run(Duration.ofSeconds(1));
    }

    /** Waits until the screen shows the text. */
    static String shows(Activity a, String text) {
        Device.await(() -> Device.texts(a).contains(text));
        return Device.texts(a);
    }

    /** Robolectric's WebView loads nothing: fetches the page it was given, as it would. */
    static String browse(android.webkit.WebView wv) throws java.io.IOException {
        String url = org.robolectric.Shadows.shadowOf(wv).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The rows a list holds (not only those on screen). */
    static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }
}
