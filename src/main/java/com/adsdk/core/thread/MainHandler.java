package com.adsdk.core.thread;

import android.os.Handler;
import android.os.Looper;

/** The ad SDK's main-thread handler. */
public class MainHandler {
    public static Handler handler;

    public static synchronized void init() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
    }
}
