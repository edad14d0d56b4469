/*
 * Timeout handler for SdkAdLooperRunnable. When the guard fires, it uploads result -2 with the
 * time since the load began, quits the loader thread's looper when the guard's param is a Handler,
 * and finishes the request with null.
 */
package com.cs.bd.ad.sdk;

import android.os.Handler;

import lib.ads.core.statistics.AdStatistics;

import com.cs.bd.utils.TimeOutGuard;

public class SdkAdTimeOutTask extends TimeOutGuard.TimeOutTask {
    public final SdkAdLooperRunnable looperRunnable;
    public final TimeOutGuard timeOutGuard;
    public final long startTime;

    public SdkAdTimeOutTask(SdkAdLooperRunnable looperRunnable, TimeOutGuard guard, long beginLoadTime) {
        super();
        this.looperRunnable = looperRunnable;
        timeOutGuard = guard;
        startTime = beginLoadTime;
    }

    @Override
    public void onTimeOut() {
        // A null guard only skips the looper quit, because param stays null and fails the
        // instanceof check.
        Object param = (timeOutGuard != null) ? timeOutGuard.getParam() : null;
        AdStatistics.uploadAdLoadResult(looperRunnable.context, looperRunnable.placementId, looperRunnable.paramsBuilder.mTabCategory,
                -2, looperRunnable.dataItem, (System.currentTimeMillis() - startTime), looperRunnable.paramsBuilder);
        // the guard's param is the handler of the loader thread; stop its looper
        if (param instanceof Handler) {
            try {
                ((Handler) param).getLooper().quit();
            } catch (Exception e) {
            }
        }
        // Reached even when quitting the looper throws, because that exception is swallowed.
        looperRunnable.requestListener.onFinish(null);
    }
}
