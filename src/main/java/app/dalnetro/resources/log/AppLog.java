package app.dalnetro.resources.log;

import android.util.Log;

public class AppLog {

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
