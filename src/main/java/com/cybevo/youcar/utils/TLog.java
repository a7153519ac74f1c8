/*
 * Logs errors to Logcat under one fixed tag. A null message prints "null".
 */
package com.cybevo.youcar.utils;

import android.util.Log;

public class TLog {

    private static final String TAG = "youcar";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
