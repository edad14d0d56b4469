package com.cs.bd.dalnetro.core.util;

/** The reward pages' names for {@link app.util.AppLog}. */
public class AppLog extends app.util.AppLog {

    public static void info(String tag, Object... msg) {
        i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }
}
