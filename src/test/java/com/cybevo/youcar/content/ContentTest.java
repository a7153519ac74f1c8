package com.cybevo.youcar.content;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.AppTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;



import java.time.Duration;

import host.Device;

/** Helpers of the content tests (home, articles, notices, gas stations). */
abstract class ContentTest extends AppTest {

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
