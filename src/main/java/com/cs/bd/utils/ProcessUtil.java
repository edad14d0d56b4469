package com.cs.bd.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class ProcessUtil {

    /** Whether this is the app's main process (named after the package); true when unknown. */
    public static boolean isMainProcess(Context context) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }
}
