package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cs.bd.ad.manager.AdSdkManager;

public class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final TTFullScreenVideoAd ad;
    public final FullScreenVideoLoadListener outer;

    public FullScreenVideoInteractionListener(FullScreenVideoLoadListener outer, TTFullScreenVideoAd ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public void onAdVideoBarClick() {
        // A click on the video bar counts as an ad click.
        outer.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClicked(ad);
    }

    @Override
    public void onAdClose() {
        outer.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClosed(ad);
    }

    @Override
    public void onAdShow() {
        outer.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdShowed(ad);
    }

    @Override
    public void onVideoComplete() {
        AdSdkManager.ILoadAdvertDataListener listener = outer.cfg.getAdSdkParams().mLoadAdvertDataListener;
        // Completion is reported only to listeners that implement the video-aware sub-interface.
        // Plain listeners get nothing.
        if (listener instanceof AdSdkManager.IVLoadAdvertDataListener) {
            ((AdSdkManager.IVLoadAdvertDataListener) listener).onVideoPlayFinish(ad);
        }
    }

    /**
     * Skipping is not passed on, so the app listener hears nothing at skip time.
     */
    @Override
    public void onSkippedVideo() {
    }
}
