/*
 * Holds everything a splash load needs so the load can run later on whatever thread executes it.
 * Its run method builds the slot, creates an ad-native object for the stored context and starts
 * the splash load with the configured timeout.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

public class SplashLoadTask implements Runnable {
    public final Context context;
    public final AdSlot.Builder builder;
    public final IAdLoadListener listener;
    public final AdSrcCfg cfg;

    public SplashLoadTask(TTSplashLoader loader, Context context,
                          AdSlot.Builder builder,
                          IAdLoadListener listener,
                          AdSrcCfg cfg) {
        this.context = context;
        this.builder = builder;
        this.listener = listener;
        this.cfg = cfg;
    }

    @Override
    public void run() {
        // The timeout from the params is cast to int, the type this load call takes.
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(
                builder.build(), new SplashAdLoadListener(this), (int) cfg.getAdSdkParams().mTimeOut);
    }
}
