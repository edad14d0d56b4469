// Stand-in for Pangle's (Toutiao's) banner ad (ad service SDK, not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    AdInteractionListener listener;

    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
