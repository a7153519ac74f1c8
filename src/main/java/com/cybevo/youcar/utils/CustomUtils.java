/*
 * Collects static helpers for click debouncing, dp conversion, date text, installed-app and
 * version checks, coloured or sized text spans, and ending a failed SmartRefreshLayout pull. Only
 * getJson and hideKeyboard need the instance from getInstance. isFastClick keeps its last accepted
 * time in a static field shared by every caller.
 */
package com.cybevo.youcar.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cybevo.youcar.MyApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomUtils {

    //两次点击的最小间隔
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;
    private static CustomUtils instance;

    /**
     * Creates the shared instance on first use. synchronized stops two threads calling at once
     * from each creating one.
     */
    public static synchronized CustomUtils getInstance() {
        if (instance == null) {
            instance = new CustomUtils();
        }
        return instance;
    }

    /**
     * True when this tap comes within MIN_CLICK_INTERVAL of the last accepted one: callers drop it.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected tap does not move lastClickTime, so the window counts from the last accepted
        // tap: taps at t, t+600 and t+1100 ms give false, true, false.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dp2px(float dp) {
        // Uses the system display density rather than a context's, and adds 0.5 to round: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    //mode 1: yyyy-MM-dd，其它: yyyy-MM-dd HH:mm:ss
    public static String getTime(Date date, int mode) {
        String pattern = mode == 1 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    //是否安装了某应用
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is how false is reached.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static SpannableString setColorSpan(String str, int color, int start, int end) {
        SpannableString span = new SpannableString(str);
        // start is inclusive and end exclusive. A range outside the string makes setSpan throw.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    //size 单位 dp
    public static SpannableString setSizeSpan(String str, int size, int start, int end) {
        SpannableString span = new SpannableString(str);
        // true makes AbsoluteSizeSpan scale size by the display density.
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString setColorAndSizeSpan(String str, int size, int color, int start, int end) {
        SpannableString span = setSizeSpan(str, size, start, end);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    //当前版本名
    public static String getVersion() {
        MyApplication app = MyApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Ends the pull of a page that failed or was refused, and gives the page to ask for next: a
     * failed load-more asks for the same page again.
     */
    public static int finishFailedLoad(SmartRefreshLayout smartRefreshLayout, int curPage) {
        // During a load-more the page is stepped back by one, so 3 becomes 2; after a refresh
        // curPage comes back unchanged.
        if (smartRefreshLayout.isLoading()) {
            curPage--;
        }
        // Both finishes are called because either pull may be the one running. false marks it as
        // failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        return curPage;
    }

    //读取 assets 下的文件
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        // Lines are joined without their line breaks. A missing or unreadable file is logged, and
        // whatever was read before the error, possibly nothing, is returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public void hideKeyboard(View view) {
        // Returns early for null because both the context and the window token come from the view.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
