/*
 * Handles the rewarded-video load result. Errors reach the load listener unchanged. A loaded ad
 * receives a RewardVideoInteractionListener tied to this object's cfg before it is reported as a
 * one-element list.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

import java.util.Arrays;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final IAdLoadListener listener;
    public final AdSrcCfg cfg;

    public RewardVideoLoadListener(TTRewardVideoLoader loader, IAdLoadListener listener, AdSrcCfg cfg) {
        this.listener = listener;
        this.cfg = cfg;
    }

    @Override
    public void onError(int code, String message) {
        listener.onFail(code, message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this, ad));
        // The ad is wrapped in a fixed-size list of one, the same shape the other load listeners
        // report.
        listener.onSuccess(Arrays.asList(new Object[]{ad}));
    }

    @Override
    public void onRewardVideoCached() {

    }
}
