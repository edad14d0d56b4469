/*
 * Loads a Toutiao rewarded-video ad. It resolves the context and builds the slot, and
 * RewardVideoLoadListener reports the outcome and wires event forwarding.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cs.bd.ad.sdk.SdkAdContext;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

public class TTRewardVideoLoader extends TTLoader {
    @Override
    public void startLoad(AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener) {
        Context context = SdkAdContext.getContextPriorActivity(cfg.getAdSdkParams().mContext);
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(builder.build(), new RewardVideoLoadListener(this, listener, cfg));
    }
}
