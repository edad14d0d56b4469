/*
 * Loads Toutiao native ads. It resolves the context from the params, builds the slot and passes
 * SDK errors or the loaded ad list straight to the caller's listener. No interaction forwarding is
 * attached here.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cs.bd.ad.sdk.SdkAdContext;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

import java.util.ArrayList;
import java.util.List;

public class TTNativeLoader extends TTLoader {
    @Override
    public void startLoad(AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener) {
        Context context = SdkAdContext.getContextPriorActivity(cfg.getAdSdkParams().mContext);
        TTAdSdk.getAdManager().createAdNative(context).loadNativeAd(builder.build(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFail(code, message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> adList) {
                // The SDK's list is copied into a new ArrayList, so the caller receives its own
                // list rather than the SDK's.
                listener.onSuccess(new ArrayList<>(adList));
            }
        });
    }
}
