// Stand-in for Facebook Audience Network's interstitial listener (ad service SDK, not served by any registry).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
