package app.dalnetro.sdk.core.impl.util;

import android.util.SparseArray;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

import java.util.List;

import ad.cache.AdCacheManager;
import ad.cache.CachedAd;
import app.dalnetro.resources.AdCacheCallback;

/** Answers the reward module's questions about the ad SDK's pre-cache, at once. */
public class AdCallbackRegistry {

    /** Tells the callback, before returning, whether a reward video waits in the ad cache. */
    public static void register(AdCacheCallback callback) {
        callback.onAdCache(hasRewardAd(AdCacheManager.getInstance(callback.core.context)));
    }

    static boolean hasRewardAd(AdCacheManager manager) {
        if (manager == null || manager.cacheList == null) {
            return false;
        }
        synchronized (manager.lock) {
            SparseArray<List<CachedAd>> slots = manager.cacheList;
            for (int i = 0; i < slots.size(); i++) {
                for (CachedAd ad : slots.valueAt(i)) {
                    BaseModuleDataItemBean module = ad.moduleInfo.getModuleDataItemBean();
                    if (module.getOnlineAdvType() == BaseModuleDataItemBean.STYLE_REWARD_VIDEO) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
