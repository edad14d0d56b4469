package com.cs.bd.commerce.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The SDK's worker threads and its main-thread handler. */
public class CustomThreadExecutorProxy {

    private static CustomThreadExecutorProxy instance;

    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized CustomThreadExecutorProxy getInstance() {
        if (instance == null) instance = new CustomThreadExecutorProxy();
        return instance;
    }

    public void runOnAsyncThread(Runnable task, long delayMs) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    public void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
