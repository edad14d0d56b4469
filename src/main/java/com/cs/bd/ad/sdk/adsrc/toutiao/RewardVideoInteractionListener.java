/*
 * Relays rewarded-video events to the app's ad-data listener, reached through the load listener's
 * config. A bar click, close and show become onAdClicked, onAdClosed and onAdShowed with the ad.
 * Video completion is sent as onVideoPlayFinish only when the listener implements the video
 * sub-interface.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cs.bd.ad.manager.AdSdkManager;

public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final TTRewardVideoAd ad;
    public final RewardVideoLoadListener loadListener;
    public RewardVideoInteractionListener(RewardVideoLoadListener loadListener, TTRewardVideoAd ad) {
        this.ad = ad;
        this.loadListener = loadListener;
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
        // Completion exists only on the IVLoadAdvertDataListener subtype, so a plain
        // ILoadAdvertDataListener is skipped rather than cast.
        if (listener instanceof AdSdkManager.IVLoadAdvertDataListener) {
            ((AdSdkManager.IVLoadAdvertDataListener) listener).onVideoPlayFinish(ad);
        }
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

    }

    @Override
    public void onSkippedVideo() {

    }
}
