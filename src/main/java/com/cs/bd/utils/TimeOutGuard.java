package com.cs.bd.utils;

import android.os.Handler;

/**
 * A time limit on a load: the task runs on the given handler unless cancelled first. The time-out
 * flag is set before the task runs, so late results can see it.
 */
public class TimeOutGuard {

    public static abstract class TimeOutTask {
        public abstract void onTimeOut();
    }

    private volatile boolean timedOut;
    private volatile boolean cancelled;
    private Handler handler;
    private Runnable runnable;

    public void start(long timeoutMs, final TimeOutTask task, Handler handler) {
        this.handler = handler;
        runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (TimeOutGuard.this) {
                    if (cancelled) return;
                    timedOut = true;
                }
                task.onTimeOut();
            }
        };
        handler.postDelayed(runnable, timeoutMs);
    }

    public boolean hadTimeOut() {
        return timedOut;
    }

    public synchronized void cancel() {
        cancelled = true;
        if (handler != null) handler.removeCallbacks(runnable);
    }

    /** The handler given to {@link #start}. */
    public Object getParam() {
        return handler;
    }
}
