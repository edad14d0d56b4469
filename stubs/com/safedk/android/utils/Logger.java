// Stand-in for SafeDK's runtime logger (injected into the app by its build plug-in, not served by any registry).
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
