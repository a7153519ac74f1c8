/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.cybevo.youcar.utils;

import android.widget.Toast;

import com.cybevo.youcar.MyApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
