package app.ad.listener;

import app.ad.bean.AdObject;

/** The events of one ad request, on the main thread. */
public interface AdEventListener {
    void onAdLoaded(AdObject ad, boolean fromCache);

    void onAdFail(int errorCode);

    void onImageFinish();

    void onAdClicked(Object ad);

    void onAdShowed(Object ad);

    void onAdClosed(Object ad);
}
