package com.cybevo.youcar.utils;

import android.content.Context;

/**
 * App update check started by MainActivity.
 */
public class UpdateManager {

    private static UpdateManager instance;
    private Context mContext;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public UpdateManager setContext(Context context) {
        mContext = context;
        return this;
    }

    public void start() {
        // The API has no version endpoint (androidVersion answers only is_hide), so there is nothing to compare and no dialog to show.
    }

    public void clear() {
        mContext = null;
    }
}
