/*
 * Handles the interaction-ad load result. SDK errors pass to the load listener with their code and
 * message. A loaded ad is wired to an InterstitialInteractionListener and then reported as a
 * one-element list.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

import java.util.Arrays;

public class InterstitialLoadListener implements TTAdNative.InteractionAdListener {
    public final IAdLoadListener listener;
    public final AdSrcCfg cfg;

    public InterstitialLoadListener(TTInterstitialLoader loader, IAdLoadListener listener, AdSrcCfg cfg) {
        this.listener = listener;
        this.cfg = cfg;
    }

    @Override
    public void onError(int code, String message) {
        listener.onFail(code, message);
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ad) {
        // The interaction listener keeps this object and reads its cfg on every later event, so
        // cfg must stay valid for the ad's lifetime.
        ad.setAdInteractionListener(new InterstitialInteractionListener(this, ad));
        listener.onSuccess(Arrays.asList(new Object[]{ad}));
    }
}
