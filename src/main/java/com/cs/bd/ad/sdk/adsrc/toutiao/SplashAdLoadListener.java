/*
 * Turns the splash load outcome into calls on the task's load listener. SDK errors pass through,
 * and a timeout is reported as code -1 with the message "onTimeout". A loaded ad gets a
 * SplashInteractionListener before being reported as a one-element list.
 */
package com.cs.bd.ad.sdk.adsrc.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Arrays;

public class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    public final SplashLoadTask task;
    public SplashAdLoadListener(SplashLoadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String message) {
        task.listener.onFail(code, message);
    }

    @Override
    public void onTimeout() {
        task.listener.onFail(-1, "onTimeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        ad.setSplashInteractionListener(new SplashInteractionListener(this, ad));
        task.listener.onSuccess(Arrays.asList(new Object[]{ad}));
    }
}
