package app.ad.listener;

/** What an ad source loader reports to: the request itself. */
public interface AdRequestListener {
    void onAdFail(int errorCode);

    void onAdClicked(Object ad);

    void onAdShowed(Object ad);

    void onAdClosed(Object ad);
}
