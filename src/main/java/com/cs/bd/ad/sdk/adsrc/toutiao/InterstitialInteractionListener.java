package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * Passes this interstitial's clicks, dismissals and shows on to the app listener's clicked, closed
 * and showed callbacks.
 */
public class InterstitialInteractionListener implements TTInteractionAd.AdInteractionListener {
    public final TTInteractionAd ad;
    public final InterstitialLoadListener outer;
    public InterstitialInteractionListener(InterstitialLoadListener outer, TTInteractionAd ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        outer.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClicked(ad);
    }

    @Override
    public void onAdDismiss() {
        // A dismissal is reported to the app as a close.
        outer.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClosed(ad);
    }

    @Override
    public void onAdShow() {
        outer.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdShowed(ad);
    }
}
