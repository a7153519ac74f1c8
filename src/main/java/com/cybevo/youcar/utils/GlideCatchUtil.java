/*
 * Reports the size of Glide's photo cache folder as text, and clears Glide's memory and disk
 * caches. getCacheSize walks the folder with folderSize and renders the byte count with
 * formatSize.
 */
package com.cybevo.youcar.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    //磁盘缓存大小，如 "1.2MB"
    public String getCacheSize() {
        return formatSize(folderSize(Glide.getPhotoCacheDir(MyApplication.getInstance())));
    }

    //清内存缓存（主线程），磁盘缓存在后台线程清
    public void clearImageAllCache() {
        final Context context = MyApplication.getInstance();
        // clearDiskCache runs on a new thread and this method returns at once, so getCacheSize
        // called straight after may still count files not yet removed.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    private static long folderSize(File file) {
        // Recurses into subfolders. A missing path counts as 0, and a folder whose listFiles
        // returns null adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Each unit is 1024 of the one below and shown with one decimal: 1536 bytes gives 1.5KB,
        // while 1023 gives 1023B.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }
}
