/*
 * Loads a Toutiao full-screen video ad. It resolves the context from the params, builds the slot
 * and lets FullScreenVideoLoadListener report the result and wire up event forwarding.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cs.bd.ad.sdk.SdkAdContext;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

public class TTInterstitialVideoLoader extends TTLoader {
    @Override
    public void startLoad(AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener) {
        Context context = SdkAdContext.getContextPriorActivity(cfg.getAdSdkParams().mContext);
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(builder.build(),
                new FullScreenVideoLoadListener(this, listener, cfg));
    }
}
