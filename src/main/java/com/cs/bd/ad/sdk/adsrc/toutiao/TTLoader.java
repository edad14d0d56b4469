package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;

/** A Toutiao load of one ad style; {@link #load} makes the slot for the placement. */
public abstract class TTLoader {

    public abstract void startLoad(AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener);

    public void load(AdSrcCfg cfg, IAdLoadListener listener) {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(cfg.placementId).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setAdCount(1);
        startLoad(builder, cfg, listener);
    }
}
