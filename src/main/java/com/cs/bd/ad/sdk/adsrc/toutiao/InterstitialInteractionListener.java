/*
 * Maps a Toutiao interaction ad's callbacks to the app's ad-data listener reached through the load
 * listener's config. A click goes to onAdClicked, a dismiss to onAdClosed and a show to
 * onAdShowed, each passing the ad object.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

public class InterstitialInteractionListener implements TTInteractionAd.AdInteractionListener {
    public final TTInteractionAd ad;
    public final InterstitialLoadListener loadListener;
    public InterstitialInteractionListener(InterstitialLoadListener loadListener, TTInteractionAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClicked(ad);
    }

    @Override
    public void onAdDismiss() {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClosed(ad);
    }

    @Override
    public void onAdShow() {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdShowed(ad);
    }
}
