/*
 * Wraps one private preferences file named "shared" behind a lazily created singleton. Writes use
 * apply, so they return before the data reaches disk.
 */
package com.cybevo.youcar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybevo.youcar.MyApplication;

/**
 * App-wide key/value store (e.g. the JPush "alias" last set), kept apart from the login data.
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtils() {
        prefs = MyApplication.getInstance().getSharedPreferences("shared", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils();
        }
        return instance;
    }

    public void addShared(String key, String value) {
        // apply updates the in-memory values at once, so getShared sees a new value immediately.
        prefs.edit().putString(key, value).apply();
    }

    public String getShared(String key) {
        // A key that was never stored returns null.
        return prefs.getString(key, null);
    }
}
