package com.cs.statistic.utiltool;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public class UtilTool {

    private static final String TAG = "StatisticsManager";
    private static boolean sEnableLog;

    public static boolean isEnableLog() {
        return sEnableLog;
    }

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    public static void logStatic(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (sEnableLog) {
            Log.d(tag, msg);
        }
    }

    /** Makes the file and its folders if missing; with replace, an existing file is made anew. */
    public static boolean createNewFile(String path, boolean replace) {
        File file = new File(path);
        try {
            if (replace && file.exists()) {
                file.delete();
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            logStatic("createNewFile " + path + ": " + e);
            return false;
        }
    }
}
