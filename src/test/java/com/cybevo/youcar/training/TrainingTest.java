package com.cybevo.youcar.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.education.KaoHeDaTiWebView;
import com.cybevo.youcar.ui.fragment.EducationFragment;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.EducationDialog;
import com.cybevo.youcar.weight.EducationDialog1;


import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.Device;

/** What the training tests share: the education tab, the app's shared dialogs, lists, pickers and web pages. */
abstract class TrainingTest extends AppTest {

    /** The main screen switched to the education tab, its buttons loaded (logged in) or its header (logged out). */
    static MainActivity educationTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tv4);
        Device.await(() -> count(main.findViewById(R.id.fg_education_rv)) > 0
                || main.findViewById(R.id.fg_edu_tv) != null && "请登录".equals(text(main, R.id.fg_edu_tv)));
        return main;
    }

    /** The course list of a category tab on the education tab, loaded. */
    static RecyclerView courses(MainActivity main, int cid) {
        Fragment edu = main.getSupportFragmentManager().findFragmentById(R.id.main_contaion);
        for (Fragment f : ((EducationFragment) edu).getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("cid") == cid) {
                RecyclerView rv = f.getView().findViewById(R.id.recyler);
                Device.await(() -> count(rv) > 0);
                return rv;
            }
        }
        throw new AssertionError("no tab " + cid);
    }

    static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Runs the app, its clock moving, until the condition holds (for what waits on delays and animations). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Device.run(Duration.ofMillis(100));
            Thread.yield();
        }
    }

    /** The screen of the class the app asked for next (started), passing over what it asked for before. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent[] found = new Intent[1];
        Device.await(() -> {
            for (Intent i; (i = shadowOf(Device.app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return screen.cast(open(found[0]));
    }

    /** A tap on a list row; after a second, so the app's fast-click guard lets it through. */
    static void tapRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Device.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    static void tap(View v) {
        try {
            Thread.sleep(1010);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        Device.await(() -> true);
    }

    /** The dialog on show whose message holds the words (CustomDialog, EducationDialog, EducationDialog1). */
    static Dialog dialog(String words) {
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = showing(words)) != null);
        return found[0];
    }

    private static Dialog showing(String words) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            for (int id : new int[]{R.id.custom_dialog_content, R.id.confirm_dialog_content}) {
                TextView t = d.findViewById(id);
                if (d.isShowing() && t != null && t.getText().toString().contains(words)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** Taps the dialog's submit button. */
    static void confirm(Dialog d) {
        View submit = d.findViewById(R.id.custom_dialog_submit);
        tap(submit != null ? submit : d.findViewById(R.id.confirm_dialog_submit));
    }

    /** Confirms the picker on show, after choosing a row of its first list (row < 0: as it opened). */
    static void pick(int row) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (row >= 0) {
            find(root, ListView.class, null).performItemClick(null, row, row);
        }
        find(root, TextView.class, "确定").performClick();
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The address a web screen loaded, once it has. */
    static String url(Activity a) {
        String[] url = new String[1];
        Device.await(() -> (url[0] = a instanceof KaoHeDaTiWebView
                ? ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.asking_webview)).getUrl()
                : shadowOf((WebView) a.findViewById(R.id.cus_webview_wv)).getLastLoadedUrl()) != null);
        return url[0];
    }
}
