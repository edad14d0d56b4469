package app.ad.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ad.bean.AdObject;
import app.ad.cache.AdCacheBean;

/** The app's loaded ads per virtual id, each kept for the time its kind allows. */
public class AdCacheManager {
    private static final long HOUR = 3600000L;

    /** How long a loaded ad of each kind stays usable; kinds not listed expire at once. */
    public static final Map<Integer, Long> cacheTimes = new HashMap<>();

    static {
        cacheTimes.put(AdObjectFactory.TYPE_OFFLINE, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_FB_BANNER, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_FB_INTERSTITIAL, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_MOPUB_BANNER, HOUR / 2);
        cacheTimes.put(AdObjectFactory.TYPE_MOPUB_INTERSTITIAL, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_ADMOB_REWARDED_VIDEO, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_TT_BANNER, HOUR / 2);
        cacheTimes.put(AdObjectFactory.TYPE_TT_INTERSTITIAL, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_TT_FULL_SCREEN_VIDEO, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_TT_NATIVE, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_TT_REWARD_VIDEO, HOUR);
        cacheTimes.put(AdObjectFactory.TYPE_TT_SPLASH, HOUR / 2);
        cacheTimes.put(AdObjectFactory.TYPE_TT_EXPRESS, HOUR);
    }

    public final Map<Integer, ArrayList<AdCacheBean>> cacheMap = new HashMap<>();

    /** Takes the oldest still-valid ad of the virtual id, dropping invalid ones on the way; null if none. */
    public synchronized AdObject poll(int virtualId) {
        ArrayList<AdCacheBean> list = cacheMap.get(virtualId);
        if (list == null) return null;
        for (Iterator<AdCacheBean> it = list.iterator(); it.hasNext(); ) {
            AdCacheBean bean = it.next();
            it.remove();
            if (bean.isValid()) return bean.adObject;
        }
        return null;
    }

    public synchronized void remove(int virtualId, AdObject ad) {
        ArrayList<AdCacheBean> list = cacheMap.get(virtualId);
        if (list == null) return;
        for (Iterator<AdCacheBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().adObject == ad) it.remove();
        }
    }
}
