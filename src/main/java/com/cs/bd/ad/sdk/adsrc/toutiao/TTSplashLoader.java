/*
 * Packs the resolved context, slot builder, listener and config into a SplashLoadTask and submits
 * it through runOnMainThread. The actual splash request then happens in the task's run method, not
 * directly in startLoad.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.cs.bd.ad.sdk.SdkAdContext;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;
import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;

public class TTSplashLoader extends TTLoader {
    @Override
    public void startLoad(AdSlot.Builder builder, AdSrcCfg cfg, IAdLoadListener listener) {
        Context context = SdkAdContext.getContextPriorActivity(cfg.getAdSdkParams().mContext);
        SplashLoadTask task = new SplashLoadTask(this, context, builder, listener, cfg);
        CustomThreadExecutorProxy.getInstance().runOnMainThread(task);
    }
}
