// Stand-in for Pangle's (Toutiao's) interstitial (interaction) ad (ad service SDK, not served by any registry).
package com.bytedance.sdk.openadsdk;

public class TTInteractionAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
