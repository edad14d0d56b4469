/*
 * Keeps per-slot lists of ready ads and refills them in the background. pollAd hands out the head
 * ad of a slot. fillCache runs after polls, reconnects, alarms and finished loads; it queues an
 * executor job that measures each slot's shortfall against config.sizes and starts one
 * CacheLoadTask that skips the full slots. onLoadFinished records the result in CacheStats and
 * calls fillCache again, so refilling chains until the slots are full or failures pause it. lock
 * guards cacheList and pendingLock guards pending.
 */
package ad.cache;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.SparseIntArray;

import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.receiver.NetWorkDynamicBroadcastReceiver;
import com.cs.bd.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.adsdk.core.ad.cache.config.CacheStrategy;

/**
 * 广告缓存管理类
 */
public class AdCacheManager extends AdCacheBase implements CustomAlarm.OnAlarmListener, NetWorkDynamicBroadcastReceiver.NetworkListener, CacheLoadTask.Listener {

	public boolean preloadEnabled;
	public List<CacheLoadTask> pending;
	public CacheStats stats;
	public byte[] pendingLock = new byte[0];
	public Context context;

	public NetWorkDynamicBroadcastReceiver networkReceiver;
	public CacheStrategy cacheStrategy;

	/**
	 * 从缓存获取广告, 没有则返回null
	 */
	public static AdModuleInfoBean pollAd(Context context, AdSdkParamsBuilder paramsBuilder, BaseModuleDataItemBean moduleDataItemBean) {
		CachedAd ad = null;
		if (paramsBuilder.mApplyAdCache) {
			int adCacheFlag = moduleDataItemBean.getAdCacheFlag();
			AdCacheManager manager = getInstance(context);
			if (manager != null) {
				synchronized (manager.lock) {
					List<CachedAd> list = manager.cacheList.get(adCacheFlag);
					if (list != null && !list.isEmpty()) {
						// remove(0) takes the list's head out of the cache, so no two callers get
						// the same ad.
						ad = list.remove(0);
					}
				}
				if (ad != null) {
					//取出一个广告，补充缓存
					manager.fillCache();
				}
			}
		}
		if (ad != null) {
			ad.paramsBuilder = paramsBuilder;
			return ad.moduleInfo;
		}
		return null;
	}

	public static AdCacheManager instance;

	public static AdCacheManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AdCacheManager.class) {
				if (instance == null) {
					// With no config or zero capacity the object is dropped, instance stays null
					// and the next call tries again, so callers must handle null.
					AdCacheManager adCacheManager = new AdCacheManager(context);
					// 缓存配置项创建错误时不实例化返回null
					if (adCacheManager.config != null && adCacheManager.config.capacity > 0) {
						instance = adCacheManager;
					}
				}
			}
		}
		return instance;
	}

	public AdCacheManager(Context context) {
		super(context);
	}

	public boolean enabled = true;

	/**
	 * 网络连接状态变化, 状态更新时
	 * @param connected true网络连接, 否则为false
	 */
	@Override
	public void onNetworkChanged(boolean connected) {
		if (connected) {
			fillCache();
		}
	}

	/**
	 * 填充缓存
	 */
	public void fillCache() {
		if(!enabled){
			return;
		}
		boolean noPending;
		synchronized (pendingLock) {
			noPending = pending.size() < 1;
		}
		// A non-empty pending list means a load is running, and its onLoadFinished will call
		// fillCache again.
		if (!noPending) {
			return;
		}
		if (NetworkUtils.isNetworkOK(context)) {
			if (stats.fillEnabled()) {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						// A run queued before an earlier run's task was added starts none of its own.
						synchronized (pendingLock) {
							if (!pending.isEmpty()) return;
						}
						List<Integer> finished = new ArrayList<>();
						int totalNeedCached = 0;
						int allLists;
						synchronized (lock) {
							SparseIntArray sizeArr = config.sizes;
							allLists = sizeArr.size();
							for (int i = 0; i < allLists; i++) {
								int position = sizeArr.keyAt(i);
								List<CachedAd> list = cacheList.get(position);
								int listSize = list == null ? 0 : list.size();
								// Example: sizes {3:2, 5:1}, with slot 3 holding 2 ads and slot 5
								// none, marks slot 3 finished, makes totalNeedCached 1 and
								// skippedSlots [3].
								if (listSize >= sizeArr.get(position)) {
									finished.add(position);
								} else {
									totalNeedCached += (sizeArr.get(position) - listSize);
								}
							}
						}
						int[] skippedSlots = null;
						// 跳过已经缓存完成的moduleId
						if (finished.size() != allLists) {
							skippedSlots = new int[finished.size()];
							for (int i = 0; i < finished.size(); i++) {
								skippedSlots[i] = finished.get(i);
							}
						}
						if (totalNeedCached > 0) {
							int taskCount = 1;
							if (preloadEnabled) {
								synchronized (pendingLock) {
									// The min caps at 1 and the max floors at 1, so taskCount
									// stays 1: a need of 4 with 0 pending gives max(min(4,1),1) =
									// 1.
									taskCount = Math.max(Math.min(totalNeedCached - pending.size(), 1), 1);
								}
							}
							for (int i = 0; i < taskCount; i++) {
								CacheLoadTask task = new CacheLoadTask(context, skippedSlots, AdCacheManager.this, AdCacheManager.this);
								// The task is added to pending before it runs on this executor
								// thread, so later fillCache calls see work in progress and back
								// off.
								addPending(task);
								task.run();
							}
						}
					}
				});
				return;
			}
		}
	}

	/**
	 * 任务队列增加任务
	 */
	private void addPending(CacheLoadTask task) {
		synchronized (pendingLock) {
			pending.add(task);
		}
	}

	/**
	 * 任务队列移除任务后, 继续执行填充缓存逻辑
	 */
	@Override
	public void onLoadFinished(CacheLoadTask task) {
		stats.update(task);
		synchronized (pendingLock) {
			pending.remove(task);
		}
		fillCache();
	}

	/**
	 * Disabling only blocks new fills; removeAll also destroys every cached ad and empties the
	 * map, and re-enabling starts nothing until the next trigger.
	 */
	public void setEnabled(boolean enable, boolean removeAll) {
		this.enabled = enable;
		if (removeAll) {
			synchronized (lock) {
				int size = cacheList.size();
				for (int i = 0; i < size; i++) {
					List<CachedAd> list = cacheList.valueAt(i);
					if (list != null) {
						for (CachedAd ad : list) {
							ad.destroy();
						}
						list.clear();
					}
				}
				cacheList.clear();
			}
		}
	}

	@Override
	public void onAlarm(int id) {
		// Check alive time
		synchronized (lock) {
			int size = cacheList.size();
			for (int i = 0; i < size; i++) {
				List<CachedAd> list = cacheList.valueAt(i);
				if (list != null) {
					Iterator<CachedAd> iter = list.iterator();
					CachedAd ad;
					while (iter.hasNext()) {
						ad = iter.next();
						// 缓存超过一天的广告移除
						if (System.currentTimeMillis() - ad.createTime >= DateUtils.DAY_IN_MILLIS) {
							ad.destroy();
							iter.remove();
						}
					}
				}
			}
		}
		fillCache();
	}

	/**
	 * Counts consecutive failed loads and pauses filling for an hour each time the streak reaches
	 * a new multiple of ten.
	 */
	public static class CacheStats {
		/**
		 * 连续加载失败次数
		 */
		public int count;
		public long lastFillTime;
		public int tier;

		public CacheStats() {
			count = 0;
			lastFillTime = 0;
			tier = 0;
		}

		public void update(CacheLoadTask task) {
			// A task with no cached ad is a failure; any success resets count and tier to 0.
			boolean failure = task.cached == null;
			count = failure ? count + 1 : 0;

			int updateTier = count / 10;
			// Example: the tenth failure raises tier from 0 to 1 and stamps lastFillTime; failures
			// 11 to 19 leave the stamp, and the twentieth stamps again.
			if (updateTier > tier) {
				lastFillTime = System.currentTimeMillis();
			}
			tier = updateTier == tier ? tier : updateTier;
		}

		public boolean fillEnabled() {
			// Filling is allowed below ten failures, or once more than an hour separates now and
			// the last stamp.
			return count < 10 || (Math.abs(System.currentTimeMillis() - lastFillTime) > DateUtils.HOUR_IN_MILLIS);
		}
	}
}
