/*
 * Relays a loaded banner's click and show events from the Toutiao SDK to the app's ad-data
 * listener. It reaches that listener through the load listener's config, and each event carries
 * the banner object itself.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;

public class BannerInteractionListener implements TTBannerAd.AdInteractionListener {
    public final TTBannerAd ad;
    public final BannerLoadListener loadListener;
    public BannerInteractionListener(BannerLoadListener loadListener, TTBannerAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdClicked(ad);
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.cfg.getAdSdkParams().mLoadAdvertDataListener.onAdShowed(ad);
    }
}
