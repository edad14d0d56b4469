/*
 * Sets up the shared cache state for the ad cache manager. It picks a CacheConfig from the SDK's
 * ad type, and only a config with positive capacity leads on to the rest: the slot map and worker
 * pool, a repeating alarm, a connectivity receiver, and a CacheFillTask posted five seconds later
 * on the main handler that adds the manager as a network listener. An unknown ad type leaves
 * config null and every other field unset, which getInstance treats as a failed build.
 */
package ad.cache;

import android.app.AlarmManager;
import android.content.Context;
import android.content.IntentFilter;
import android.util.SparseArray;

import com.cs.bd.ad.manager.AdSdkManager;
import com.cs.bd.commerce.util.CustomAlarmManager;
import com.cs.bd.receiver.NetWorkDynamicBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.adsdk.core.ad.cache.config.CacheConfig;
import com.adsdk.core.thread.MainHandler;

/**
 * 广告缓存抽像类
 */
public abstract class AdCacheBase {

	public SparseArray<List<CachedAd>> cacheList;
	public CacheConfig config;

	public byte[] lock = new byte[0];

	public ExecutorService executor;


	public AdCacheBase(Context context) {
		// builder cache config
		String appId = AdSdkManager.getInstance().getAppId();
		String adType = AdSdkManager.getInstance().getAdType();
		if ("4".equals(adType)) {
			config = new CacheConfig.Config4(appId);
		} else if ("37".equals(adType)) {
			config = new CacheConfig.Config37(appId);
		} else if ("15".equals(adType)) {
			config = new CacheConfig.Config15(appId);
		} else if ("6".equals(adType)) {
			config = new CacheConfig.Config6(appId);
		} else if ("21".equals(adType)) {
			config = new CacheConfig.Config21(appId);
		}
		if(config != null && config.capacity > 0){
			// 初始化缓存管理器: 定时检查, 网络监听, 延迟注册网络变化回调
			AdCacheManager manager = (AdCacheManager) this;
			cacheList = new SparseArray<>();
			executor = Executors.newFixedThreadPool(config.threadCount);
			manager.context = context.getApplicationContext();
			manager.pending = new ArrayList<>();
			manager.stats = new AdCacheManager.CacheStats();
			CustomAlarmManager.getInstance(manager.context).getAlarm("AD_SDK").alarmRepeat(1, 2000L, AlarmManager.INTERVAL_HALF_DAY, true, manager);
			manager.networkReceiver = new NetWorkDynamicBroadcastReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			manager.context.registerReceiver(manager.networkReceiver, filter);
			CacheFillTask fillTask = new CacheFillTask(manager);
			// Creates the main handler on first use so postDelayed has a target.
			if (MainHandler.handler == null) {
				MainHandler.init();
			}
			MainHandler.handler.postDelayed(fillTask, 5000L);
		}
	}

}
