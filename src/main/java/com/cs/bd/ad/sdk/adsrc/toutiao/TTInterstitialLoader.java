/*
 * Starts a Toutiao interstitial load in one of two modes, picked from the TouTiao config's
 * interstitial-express flag. Express mode returns the SDK's express ad list as-is. Normal mode
 * uses InterstitialLoadListener, which attaches click, dismiss and show forwarding. Failures in
 * both modes carry the SDK's code and message.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cs.bd.ad.sdk.SdkAdContext;
import com.cs.bd.ad.sdk.TouTiaoAdCfg;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

import java.util.ArrayList;
import java.util.List;

public class TTInterstitialLoader extends TTLoader {
    private void loadExpress(Context context, AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener) {
        TTAdSdk.getAdManager().createAdNative(context).loadInteractionExpressAd(builder.build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        listener.onFail(code, message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                        // The SDK's list is copied into a new ArrayList for the listener, and no
                        // event forwarding is attached to express ads.
                        listener.onSuccess(new ArrayList<>(adList));
                    }
                });
    }

    private void loadNormal(Context context, AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener) {
        TTAdSdk.getAdManager().createAdNative(context).loadInteractionAd(builder.build(),
                new InterstitialLoadListener(this, listener, cfg));
    }

    @Override
    public void startLoad(AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener) {
        // The context is resolved through SdkAdContext from the params' context before either path
        // creates its ad-native object.
        Context context = SdkAdContext.getContextPriorActivity(cfg.getAdSdkParams().mContext);
        TouTiaoAdCfg touTiaoAdCfg = cfg.getAdSdkParams().mTouTiaoAdCfg;
        // A null config selects normal mode. Express is used only when the config exists and its
        // interstitial-express flag is true.
        if (touTiaoAdCfg != null && touTiaoAdCfg.isUseInterstitialAdExpress()) {
            loadExpress(context, builder, cfg, listener);
        } else {
            loadNormal(context, builder, cfg, listener);
        }
    }
}
