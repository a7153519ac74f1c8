/*
 * Holds the event names sent to /api/sms/send and the photo save directory. That directory is
 * computed once, when the class is first loaded, and keeps that value for the rest of the process.
 */
package com.cybevo.youcar;

import android.os.Environment;

import java.io.File;

public class AppConfig {

    //短信验证码 /api/sms/send 的 event
    public static final String GET_CODE_TYPE_RESET = "resetpwd";
    public static final String GET_CODE_TYPE_REG = "register";
    public static final String GET_CODE_TYPE_LOGIN = "mobilelogin";
    public static final String GET_CODE_TYPE_BIND = "bind";
    public static final String GET_CODE_TYPE_CHANGEMOBILE = "changemobile";

    //拍照保存目录，以 "/" 结尾
    public static final String DEFAULT_SAVE_IMAGE_PATH = imageDir();

    /**
     * Uses the app's external files dir when it exists and falls back to the shared storage root
     * otherwise, e.g. a files dir of /x/files gives /x/files/youcar/.
     */
    private static String imageDir() {
        MyApplication app = MyApplication.getInstance();
        File dir = app == null ? null : app.getExternalFilesDir(null);
        return (dir != null ? dir.getPath() : Environment.getExternalStorageDirectory().getPath()) + "/youcar/";
    }
}
