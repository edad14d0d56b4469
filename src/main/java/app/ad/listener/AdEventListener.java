package app.ad.listener;

import app.ad.bean.AdObject;

/** The events of one ad request, on the main thread; a listener overrides those it needs. */
public interface AdEventListener {
    default void onAdLoaded(AdObject ad, boolean fromCache) {
    }

    default void onAdFail(int errorCode) {
    }

    default void onImageFinish() {
    }

    default void onAdClicked(Object ad) {
    }

    default void onAdShowed(Object ad) {
    }

    default void onAdClosed(Object ad) {
    }
}
