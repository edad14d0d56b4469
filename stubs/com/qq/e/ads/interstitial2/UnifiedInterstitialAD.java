// Stand-in for GDT's (Tencent ads) interstitial (ad service SDK, not served by any registry): loads on
// the main looper, failing (5004) for an empty placement; show puts a full-screen view over the Activity,
// a tap on it is a click and closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private View view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(posId)) listener.onNoAD(new AdError(5004, "no ad"));
            else listener.onADReceive();
        });
    }

    public void show(Activity activity) {
        view = new View(activity);
        view.setBackgroundColor(Color.rgb(0, 120, 200));
        view.setOnClickListener(v -> {
            listener.onADClicked();
            destroy();
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADExposure();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) listener.onADClosed();
        }
        listener = null;
    }
}
