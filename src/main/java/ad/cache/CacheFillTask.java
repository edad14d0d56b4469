/*
 * Registers the cache manager as a network listener on the receiver's shared static list, creating
 * that list on first use under the receiver's lock.
 */
package ad.cache;

import com.cs.bd.receiver.NetWorkDynamicBroadcastReceiver;

import java.util.concurrent.CopyOnWriteArrayList;

public class CacheFillTask implements Runnable {

	public final AdCacheManager manager;

	public CacheFillTask(AdCacheManager manager) {
		this.manager = manager;
	}

	/**
	 * 把缓存管理器注册为网络变化监听
	 */
	@Override
	public void run() {
		synchronized (NetWorkDynamicBroadcastReceiver.lock) {
			if (NetWorkDynamicBroadcastReceiver.listeners == null) {
				NetWorkDynamicBroadcastReceiver.listeners = new CopyOnWriteArrayList<>();
			}
			if (manager != null) {
				// Each run adds one more entry, with no duplicate check.
				NetWorkDynamicBroadcastReceiver.listeners.add(manager);
			}
		}
	}
}
