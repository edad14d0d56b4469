/*
 * Receives the SDK's banner load result. Errors pass the SDK code and message straight to the load
 * listener. A loaded banner first gets a BannerInteractionListener and is then reported as a
 * one-element list.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

import java.util.Arrays;

public class BannerLoadListener implements TTAdNative.BannerAdListener {
    public final IAdLoadListener listener;
    public final AdSrcCfg cfg;

    public BannerLoadListener(TTBannerLoader loader, IAdLoadListener listener, AdSrcCfg cfg) {
        this.listener = listener;
        this.cfg = cfg;
    }

    @Override
    public void onError(int code, String message) {
        listener.onFail(code, message);
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        // Attached before onSuccess so the banner already carries its event relay when the caller
        // receives it.
        ad.setBannerInteractionListener(new BannerInteractionListener(this, ad));
        listener.onSuccess(Arrays.asList(new Object[]{ad}));
    }
}
