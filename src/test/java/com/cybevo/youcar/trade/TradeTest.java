package com.cybevo.youcar.trade;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.fragment.FragmentOrderCenter;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.Device;
import stubserver.Store;

/** What the trade tests share: the app's shared dialogs reset, and ways to work pickers, popups and lists. */
abstract class TradeTest extends AppTest {

    static void until(BooleanSupplier condition) {
        Device.run(Duration.ofMillis(300));
        Device.await(condition);
    }

    /** The main screen on the order centre's tab (0 精品货源, 1 全国货源, 2 全国车源). */
    static Fragment orderCentre(FragmentActivity main, int tab) {
        click(main, R.id.main_tv2);
        until(() -> centre(main) != null);
        Fragment f = centre(main).getChildFragmentManager().getFragments().get(tab);
        until(() -> rows(f.getView(), R.id.recyler) > 0);
        return f;
    }

    private static FragmentOrderCenter centre(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOrderCenter) {
                return (FragmentOrderCenter) f;
            }
        }
        return null;
    }

    /** Logs in and opens the main screen. */
    FragmentActivity main(String mobile) {
        loginAs(mobile);
        return open(MainActivity.class);
    }

    static int rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The item view of a list's row. */
    static View row(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap a moment after the last one. */
    static void press(Activity a, int id) {
        pause();
        click(a, id);
    }

    /** The user waits a moment: screens drop taps within a second of the last one, by the wall clock. */
    static void pause() {
        Device.run(Duration.ofMillis(100));
        unguard();
    }

    /** Waits until a publish form holds the car types its pickers offer. */
    static void selectorsLoaded(Activity form) {
        until(() -> !((List<?>) field(form, "carTypeList")).isEmpty());
    }

    /** The order taken last (the seed holds others). */
    Store.Order lastOrder() {
        return server.store.orders.get(server.store.orders.size() - 1);
    }

    /** The screen the app asked to start last, started (permission requests and other apps' screens left aside). */
    static <T extends Activity> T next() {
        Intent[] found = new Intent[1];
        Device.await(() -> (found[0] = started(null)) != null);
        return Device.start(found[0]);
    }

    /** The last screen the app asked to start for this action (null: one of its own screens); the queue is emptied. */
    static Intent started(String action) {
        Intent last = null;
        for (Intent i; (i = Shadows.shadowOf(Device.app()).getNextStartedActivity()) != null; ) {
            boolean wanted = action == null ? i.getComponent() != null : action.equals(i.getAction());
            last = wanted && last == null ? i : last;
        }
        return last;
    }

    /** Chooses one row per column in the latest picker and confirms. */
    static void pick(String... choices) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> columns = all(root, ListView.class);
        for (int i = 0; i < choices.length; i++) {
            ListView lv = columns.get(i);
            for (int j = 0; j < lv.getAdapter().getCount(); j++) {
                if (choices[i].equals(lv.getAdapter().getItem(j))) {
                    lv.performItemClick(null, j, j);
                }
            }
        }
        tap(root, "确定");
    }

    /** Taps the view of the latest dialog that has this id. */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The texts of the latest dialog. */
    static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        if (ShadowDialog.getLatestDialog() == null) {
            return "";
        }
        for (TextView t : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (t.isShown()) {
                out.append(t.getText()).append(" | ");
            }
        }
        return out.toString();
    }

    static PopupWindow popup() {
        return Shadows.shadowOf(Device.app()).getLatestPopupWindow();
    }

    /** Taps the first shown text view under root with this text. */
    static void tap(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            if (text.contentEquals(t.getText()) && t.isShown()) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

}
