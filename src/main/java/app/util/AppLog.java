package app.util;

import android.util.Log;

/** Joins its parts into one log line; a Throwable as the last part is logged with its trace. */
public class AppLog {

    /** The name of this process once looked up. */
    public static volatile String processName;

    public static void i(String tag, Object... msg) {
        Log.i(tag, join(msg), cause(msg));
    }

    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg), cause(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg), cause(msg));
    }

    public static void w(String tag, Object... msg) {
        Log.w(tag, join(msg), cause(msg));
    }

    static String join(Object[] msg) {
        final StringBuilder builder = new StringBuilder();
        for (Object part : msg) {
            if (!(part instanceof Throwable)) builder.append(part);
        }
        return builder.toString();
    }

    static Throwable cause(Object[] msg) {
        return msg.length > 0 && msg[msg.length - 1] instanceof Throwable ? (Throwable) msg[msg.length - 1] : null;
    }
}
