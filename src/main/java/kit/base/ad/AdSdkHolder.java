package kit.base.ad;

import ad.cache.AdCacheManager;
import kit.base.app.AppContextHolder;

/** Keeps the ad SDK's pre-cache of the reward process (when the app has started the ad SDK). */
public class AdSdkHolder {

    private static AdSdkHolder instance;

    public final AdCacheManager adCache;

    private AdSdkHolder() {
        adCache = AdCacheManager.getInstance(AppContextHolder.context);
    }

    public static synchronized AdSdkHolder getInstance() {
        if (instance == null) {
            instance = new AdSdkHolder();
        }
        return instance;
    }
}
