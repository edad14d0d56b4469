/*
 * Forwards splash click and show events to the app's ad-data listener. It reaches that listener
 * through the load listener's task config, two hops rather than the one used by the other
 * interaction listeners.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final TTSplashAd ad;
    public final SplashAdLoadListener loadListener;
    public SplashInteractionListener(SplashAdLoadListener listener, TTSplashAd ad) {
        this.loadListener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.task.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClicked(ad);
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.task.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdShowed(ad);
    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onAdTimeOver() {

    }
}
