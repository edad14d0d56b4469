package com.cs.bd.commerce.util;

/** The commerce layer's debug-log switch. */
public class LogUtils {

    private static boolean sShowLog = false;

    public static boolean isShowLog() {
        return sShowLog;
    }

    public static void setShowLog(boolean showLog) {
        sShowLog = showLog;
    }
}
