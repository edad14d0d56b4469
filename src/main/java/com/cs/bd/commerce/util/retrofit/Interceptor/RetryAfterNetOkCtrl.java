/*
 * Runs request runnables and re-runs failed ones once the network comes back. call registers a
 * CallRetryParam in mOrders while retries remain, then runs the runnable. The interceptor reports
 * through recordResult, which removes the entry and, on failure, queues it in mRetryCalls. When
 * NetStateObserver reports the network is up, the queue is drained and each entry calls call again
 * with a higher count.
 */
package com.cs.bd.commerce.util.retrofit.Interceptor;

import android.content.Context;

import com.cs.bd.commerce.util.observer.NetStateObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <br>Description: 该类用于实现一些需要在网络连接正常的时候调用的请求，防止请求因为网络抖动导致请求失败而没有数据的情况。
 */
public class RetryAfterNetOkCtrl implements NetStateObserver.OnNetStateChangeListener{
	public static RetryAfterNetOkCtrl sInstance;
	
	public static final String RETRY_AFTER_NET_OK_KEY = "retry_after_net_ok_key";
	
	public static final int DEF_MAX_RETRY_COUNT = 3;
	
	/**
	 * mOrders holds calls in flight and is synchronized, as network threads record results while
	 * other threads register calls; mRetryCalls holds failed calls waiting for the network and is
	 * guarded by its own lock.
	 */
	public Map<String, CallRetryParam> mOrders = Collections.synchronizedMap(new HashMap<String, CallRetryParam>());
	
	public List<CallRetryParam> mRetryCalls = new ArrayList<RetryAfterNetOkCtrl.CallRetryParam>();
	
	public Context mContext;
	
	public static RetryAfterNetOkCtrl getInstance(Context context) {
		if (sInstance == null) {
			synchronized (RetryAfterNetOkCtrl.class) {
				if (sInstance == null) {
					sInstance = new RetryAfterNetOkCtrl(context);
				}
			}
		}
		return sInstance;
	}

	public RetryAfterNetOkCtrl(Context context) {
		// Holding the application context keeps the singleton from pinning a shorter-lived
		// context.
		this.mContext = context.getApplicationContext();
		NetStateObserver.getInstance(context).registerListener(this);
	}
	
	public void call(String requestKey, Runnable runnable) {
		call(requestKey, DEF_MAX_RETRY_COUNT, 0, runnable);
	}
	
	public void call(String requestKey, int maxRetryCount, Runnable runnable) {
		call(requestKey, maxRetryCount, 0, runnable);
	}
	
	public void call(String requestKey, int maxRetryCount, int retryCount, Runnable runnable) {
		if (mOrders.containsKey(requestKey)) {
			new Throwable();
		}
		// 仍有重试次数时记录重试参数
		if (maxRetryCount > retryCount) {
			CallRetryParam callRetryParam = new CallRetryParam(requestKey, runnable);
			callRetryParam.setMaxRetryCount(maxRetryCount).setRetryCount(retryCount);
			mOrders.put(requestKey, callRetryParam);
		}
		runnable.run();
	}
	
	public void recordResult(String requestKey, boolean isSuccess) {
		// remove returns null for a key that is not in flight, such as a request without the
		// header or a final attempt, and addRetryCall ignores null.
		CallRetryParam retryParam = mOrders.remove(requestKey);
		if (!isSuccess) {
			addRetryCall(retryParam);
		}
	}
	
	public void addRetryCall(CallRetryParam callRetryParam) {
		if (callRetryParam == null) {
			return;
		}
		synchronized (mRetryCalls) {
			mRetryCalls.add(callRetryParam);
		}
	}
	
	/**
	 * Returns the first queued entry with the key, comparing by equals.
	 */
	public CallRetryParam findRetryCall(String requestKey) {
		if (requestKey == null) {
			return null;
		}
		synchronized (mRetryCalls) {
			for (CallRetryParam retryParam : mRetryCalls) {
				if (requestKey.equals(retryParam.mRequestKey)) {
					return retryParam;
				}
			}
		}
		return null;
	}
	
	public boolean isRetry(String requestKey) {
		return findRetryCall(requestKey) != null;
	}
	
	public void removeRetryCall(String requestKey) {
		if (requestKey == null) {
			return;
		}
		synchronized (mRetryCalls) {
			for (int i = 0; i < mRetryCalls.size(); i++) {
				CallRetryParam retryParam = mRetryCalls.get(i);
				if (requestKey.equals(retryParam.mRequestKey)) {
					mRetryCalls.remove(i);
					// Stepping back keeps the index on the element that shifted into slot i, so
					// adjacent duplicates are also removed.
					i--;
				}
			}
		}
	}
	
	public void removeRetryCall(CallRetryParam callRetryParam) {
		synchronized (mRetryCalls) {
			mRetryCalls.remove(callRetryParam);
		}
	}
	
	/**
	 * A call already running later reaches recordResult, finds no entry and is not retried.
	 */
	public void cancel(String requestKey) {
		mOrders.remove(requestKey);
		removeRetryCall(requestKey);
	}
	
	/**
	 * Snapshots and empties the queue under the lock, so retries run outside it and a retry that
	 * fails again lands in the emptied list rather than the copy being iterated.
	 */
	private List<CallRetryParam> clearRetryCalls() {
		ArrayList<CallRetryParam> callRetryParams = new ArrayList<RetryAfterNetOkCtrl.CallRetryParam>();
		synchronized (mRetryCalls) {
			callRetryParams.addAll(mRetryCalls);
			mRetryCalls.clear();
		}
		return callRetryParams;
	}

	/**
	 * 重试请求参数 , 重试调用接口
	 */
	public class CallRetryParam {
		public String mRequestKey;
		public Runnable mRunnable;
		public int mMaxRetryCount = DEF_MAX_RETRY_COUNT;
		public int mRetryCount = 0;

		public CallRetryParam(String requestKey, Runnable runnable) {
			this.mRequestKey = requestKey;
			this.mRunnable = runnable;
		}

		/**
		 * Increments the count before calling again, so call sees how many retries have been used.
		 */
		public void retry() {
			if (mRetryCount < mMaxRetryCount) {
				mRetryCount++;
				RetryAfterNetOkCtrl.this.call(mRequestKey, mMaxRetryCount, mRetryCount, mRunnable);
			}
		}

		public CallRetryParam setMaxRetryCount(int maxRetryCount) {
			this.mMaxRetryCount = maxRetryCount;
			return this;
		}

		public CallRetryParam setRetryCount(int retryCount) {
			this.mRetryCount = retryCount;
			return this;
		}

		@Override
		public String toString() {
			return String.format("{[CallRetryParam] mRequestKey=%s}", mRequestKey);
		}
	}

	@Override
	public void onNetStateChanged(boolean isNetOk) {
		// Only a change to connected triggers retries; losing the network leaves the queue as it
		// is.
		if (isNetOk) {
			List<CallRetryParam> retryCalls = clearRetryCalls();
			for(CallRetryParam retryParam : retryCalls) {
				if (retryParam != null) {
					retryParam.retry();
				}
			}
		}
	}

	@Override
	public void onWifiStateChanged(boolean isWifiOk) {
	}
}
