package app.ad;

import app.ad.bean.AdObject;
import app.ad.listener.AdEventListener;

/**
 * Hands a request's result to its listeners (result 1: the ad; else the failure code). A newly
 * loaded ad that a listener takes leaves the request's cache; with no listener it stays there.
 */
public class AdResultTask implements Runnable {
    private final AdRequest request;
    private final int result;
    private final AdObject ad;
    private final boolean fromCache;

    public AdResultTask(AdRequest request, int result, AdObject ad, boolean fromCache) {
        this.request = request;
        this.result = result;
        this.ad = ad;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        if (result != 1) {
            for (AdEventListener listener : request.listeners) listener.onAdFail(result);
            return;
        }
        if (!fromCache && !request.listeners.isEmpty()) request.cache.remove(request.config.virtualId, ad);
        for (AdEventListener listener : request.listeners) listener.onAdLoaded(ad, fromCache);
    }
}
