package ad.cache;

import android.content.Context;

import com.cs.bd.ad.AdSdkApi;
import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.manager.AdSdkManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one ad into the pre-cache: for the first module whose slot is wanted and not in skippedSlots.
 * It ends with onLoadFinished whatever happens; {@link #cached} is null on failure. Events of a
 * cached ad go on to the listener of whoever took it from the cache.
 */
public class CacheLoadTask implements Runnable, AdSdkManager.IVLoadAdvertDataListener {

    public interface Listener {
        void onLoadFinished(CacheLoadTask task);
    }

    public final Context context;
    public final int[] skippedSlots;
    public final AdCacheManager manager;
    public final Listener listener;
    public volatile CachedAd cached;
    private BaseModuleDataItemBean module;

    public CacheLoadTask(Context context, int[] skippedSlots, AdCacheManager manager, Listener listener) {
        this.context = context;
        this.skippedSlots = skippedSlots;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<Integer> skipped = new ArrayList<>();
        if (skippedSlots != null) for (int slot : skippedSlots) skipped.add(slot);
        for (BaseModuleDataItemBean bean : AdControlManager.getInstance(context).getModules()) {
            int slot = bean.getAdCacheFlag();
            if (manager.config.sizes.get(slot) > 0 && !skipped.contains(slot)) {
                module = bean;
                break;
            }
        }
        if (module == null) {
            listener.onLoadFinished(this);
            return;
        }
        AdSdkApi.loadAdBean(new AdSdkParamsBuilder.Builder(context, module.getVirtualModuleId(), null, null,
                "cache", this).build());
    }

    @Override
    public void onAdInfoFinish(boolean success, AdModuleInfoBean adModuleInfo) {
        if (success && adModuleInfo != null) {
            CachedAd ad = new CachedAd(adModuleInfo);
            synchronized (manager.lock) {
                List<CachedAd> list = manager.cacheList.get(module.getAdCacheFlag());
                if (list == null) {
                    list = new ArrayList<>();
                    manager.cacheList.put(module.getAdCacheFlag(), list);
                }
                list.add(ad);
            }
            cached = ad;
        }
        listener.onLoadFinished(this);
    }

    @Override
    public void onAdFail(int errorCode) {
        listener.onLoadFinished(this);
    }

    @Override
    public void onAdImageFinish(AdModuleInfoBean adModuleInfo) {
    }

    private AdSdkManager.ILoadAdvertDataListener taker() {
        CachedAd ad = cached;
        return ad == null || ad.paramsBuilder == null ? null : ad.paramsBuilder.mLoadAdvertDataListener;
    }

    @Override
    public void onAdClicked(Object ad) {
        AdSdkManager.ILoadAdvertDataListener taker = taker();
        if (taker != null) taker.onAdClicked(ad);
    }

    @Override
    public void onAdShowed(Object ad) {
        AdSdkManager.ILoadAdvertDataListener taker = taker();
        if (taker != null) taker.onAdShowed(ad);
    }

    @Override
    public void onAdClosed(Object ad) {
        AdSdkManager.ILoadAdvertDataListener taker = taker();
        if (taker != null) taker.onAdClosed(ad);
    }

    @Override
    public void onVideoPlayFinish(Object ad) {
        AdSdkManager.ILoadAdvertDataListener taker = taker();
        if (taker instanceof AdSdkManager.IVLoadAdvertDataListener) {
            ((AdSdkManager.IVLoadAdvertDataListener) taker).onVideoPlayFinish(ad);
        }
    }
}
