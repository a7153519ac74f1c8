package com.cybevo.youcar.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, added in onCreate and removed in onDestroy.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
