/*
 * Handles the full-screen video load result. Errors go to the load listener unchanged. A loaded ad
 * gets a FullScreenVideoInteractionListener, which later reads this object's cfg, before it is
 * reported as a single-element list.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

import java.util.Arrays;

public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final IAdLoadListener listener;
    public final AdSrcCfg cfg;

    public FullScreenVideoLoadListener(TTInterstitialVideoLoader loader, IAdLoadListener listener, AdSrcCfg cfg) {
        this.listener = listener;
        this.cfg = cfg;
    }

    @Override
    public void onError(int code, String message) {
        listener.onFail(code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this, ad));
        // Arrays.asList yields a fixed-size list holding exactly this one ad.
        listener.onSuccess(Arrays.asList(new Object[]{ad}));
    }

    @Override
    public void onFullScreenVideoCached() {

    }
}
