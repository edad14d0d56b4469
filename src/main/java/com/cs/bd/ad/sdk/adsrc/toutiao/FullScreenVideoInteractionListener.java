/*
 * Relays full-screen video events to the app's ad-data listener, found through the load listener's
 * config. A bar click becomes a click, and close and show map directly. Video completion is
 * reported only when that listener implements the video sub-interface.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cs.bd.ad.manager.AdSdkManager;

public class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final TTFullScreenVideoAd ad;
    public final FullScreenVideoLoadListener loadListener;

    public FullScreenVideoInteractionListener(FullScreenVideoLoadListener loadListener, TTFullScreenVideoAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdVideoBarClick() {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClicked(ad);
    }

    @Override
    public void onAdClose() {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClosed(ad);
    }

    @Override
    public void onAdShow() {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdShowed(ad);
    }

    @Override
    public void onVideoComplete() {
        AdSdkManager.ILoadAdvertDataListener listener = loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener;
        // The base listener has no completion method, so only IVLoadAdvertDataListener
        // implementations are told; any other listener hears nothing.
        if (listener instanceof AdSdkManager.IVLoadAdvertDataListener) {
            ((AdSdkManager.IVLoadAdvertDataListener) listener).onVideoPlayFinish(ad);
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
