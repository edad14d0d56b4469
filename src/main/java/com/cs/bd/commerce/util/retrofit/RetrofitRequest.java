/*
 * Describes one HTTP request as a mutable builder and sends it through Retrofit, optionally adding
 * a cache interceptor, periodic repetition through RepeatRequestCtrl and retry after network
 * recovery through RetryAfterNetOkCtrl. Setters fill the public fields, then enqueue validates and
 * picks a path from mRepeatType and from which of mRequestRepeat and mRequestRetryAfterNetOk are
 * set. Every asynchronous path ends in enqueueRaw, which builds the Call with buildCall and
 * enqueues it. The repeat and retry paths also add headers holding the request key. cancel stops
 * the live call, both schedules and any associated request.
 */
package com.cs.bd.commerce.util.retrofit;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.commerce.util.retrofit.Interceptor.LogInterceptor;
import com.cs.bd.commerce.util.retrofit.Interceptor.RepeatRequestCtrl;
import com.cs.bd.commerce.util.retrofit.Interceptor.RetryAfterNetOkCtrl;
import com.cs.bd.commerce.util.retrofit.cache.CustomCacheInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MCache;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitRequest {
	public String mUrl;
	public Method mMethod;
	public Map<String, String> mHeaderMap;
	public Map<String, String> mQueryMap;
	public Map<String, String> mFieldMap;
	public RequestBody mRequestBody;
	public Callback mCallback;
	public RetrofitProxy.HttpCallback mHttpCallback;
	/**
	 * Replaced by each enqueueRaw or execute, so cancel reaches only the most recent call.
	 */
	public Call mCall;
	public RequestCache mRequestCache;

	public RequestRepeat mRequestRepeat;
	public RequestRetryAfterNetOk mRequestRetryAfterNetOk;

	/**
	 * Any value other than repeat_noraml requires mRequestRepeat, which checkValid enforces.
	 */
	public RepeatType mRepeatType = RepeatType.repeat_noraml;
	/**
	 * The cache-first copy made in enqueueCacheFirstThenRepeat; cancel forwards to it.
	 */
	public RetrofitRequest mAssociatedRequest;
	public boolean mIsLog = false;

	/**
	 * Its fields are passed unchanged to CustomCacheInterceptor.Builder in buildCall; mCache stays
	 * null unless setCache is called.
	 */
	public static class RequestCache {
		public CustomCacheInterceptor.CacheType mCacheType;
		public CacheControl mCacheControl;
		public MCache mCache;
		public String mCacheKey;

		public RequestCache(CustomCacheInterceptor.CacheType cacheType, CacheControl cacheControl, String cacheKey) {
			this.mCacheType = cacheType;
			this.mCacheControl = cacheControl;
			this.mCacheKey = cacheKey;
		}

		public RequestCache setCache(MCache cache) {
			mCache = cache;
			return this;
		}

		/**
		 * CacheType : cache_period_of_validity
		 * CacheControl : FORCE_CACHE
		 */
		public static RequestCache forceCacheOnly(String cacheKey) {
			// OkHttp's FORCE_CACHE never touches the network, so a cache miss yields a failed 504
			// response instead of a request.
			return new RequestCache(CustomCacheInterceptor.CacheType.cache_period_of_validity, CacheControl.FORCE_CACHE, cacheKey);
		}

		/**
		 * CacheType : cache_period_of_validity
		 * CacheControl : maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
		 */
		public static RequestCache forceCache(String cacheKey) {
			// An unlimited maxStale accepts any stale cached copy but, unlike FORCE_CACHE, still
			// lets OkHttp go to the network when nothing is cached.
			CacheControl cacheControl = new CacheControl.Builder().maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
					.build();
			return new RequestCache(CustomCacheInterceptor.CacheType.cache_period_of_validity, cacheControl, cacheKey);
		}

		public static RequestCache forceNetworkOnly(String cacheKey) {
			return new RequestCache(CustomCacheInterceptor.CacheType.cache_only_net, null, cacheKey);
		}
	}

	/**
	 * Key and limit passed to RetryAfterNetOkCtrl.call; the same key is used to cancel.
	 */
	public static class RequestRetryAfterNetOk {
		public String mRequestKey;
		public int mMaxRetryCount;

		public RequestRetryAfterNetOk(String requestKey, int maxRetryCount) {
			super();
			mRequestKey = requestKey;
			mMaxRetryCount = maxRetryCount;
		}
	}

	/**
	 * Parameters forwarded to RepeatRequestCtrl.callRepeat; mSp, mAlarm and mAlarmId are also used
	 * to save the alarm trigger time in the cache-first path.
	 */
	public static class RequestRepeat {
		public SharedPreferences mSp;
		public CustomAlarm mAlarm;
		public int mAlarmId;
		public long mDelay;
		public long mInterval;
		public String mRequestKey;

		public RequestRepeat(SharedPreferences sp, CustomAlarm alarm, int alarmId, long delay, long interval, String requestKey) {
			mSp = sp;
			mAlarm = alarm;
			mAlarmId = alarmId;
			mDelay = delay;
			mInterval = interval;
			mRequestKey = requestKey;
		}
	}

	public enum RepeatType {
		repeat_noraml, // 默认类型
		cache_first_then_repeat, // 优先使用缓存，再强制网络请求，必需设置mRequestRepeat。
		force_network_repeat, // 强制网络请求，必需设置mRequestRepeat。
	}

	public enum Method {
		get,
		post,
		put,
		delete,

	}

	public RetrofitRequest(String url, Method method) {
		mUrl = url;
		mMethod = method;
	}

	/**
	 * The only rule checked: a special repeat type without repeat settings would have nothing to
	 * schedule.
	 */
	private void checkValid() {
		if (mRepeatType != RepeatType.repeat_noraml) {
			if (mRequestRepeat == null) {
				throw new IllegalArgumentException("mRepeatType被设置后，必须同时设置mRequestRepeat!");
			}
		}
	}

	// ///////////////////////////////////
	// build
	// ///////////////////////////////////

	public RetrofitRequest setHeaders(Map<String, String> headerMap) {
		mHeaderMap = headerMap;
		return this;
	}

	public RetrofitRequest setQueryMap(Map<String, String> queryMap) {
		mQueryMap = queryMap;
		return this;
	}

	public RetrofitRequest setFieldMap(Map<String, String> fieldMap) {
		mFieldMap = fieldMap;
		return this;
	}

	public RetrofitRequest setRequestBody(RequestBody requestBody) {
		mRequestBody = requestBody;
		return this;
	}

	public RetrofitRequest setCallback(Callback<ResponseBody> callback) {
		mCallback = callback;
		return this;
	}

	public RetrofitRequest setCallback(RetrofitProxy.HttpCallback<ResponseBody> httpCallback) {
		mHttpCallback = httpCallback;
		return this;
	}

	public RetrofitRequest setRequestCache(RequestCache requestCache) {
		mRequestCache = requestCache;
		return this;
	}

	public RetrofitRequest setRequestRetryAfterNetOk(RequestRetryAfterNetOk requestRetryAfterNetOk) {
		mRequestRetryAfterNetOk = requestRetryAfterNetOk;
		return this;
	}

	public RetrofitRequest setRequestRepeat(RequestRepeat requestRepeat) {
		mRequestRepeat = requestRepeat;
		return this;
	}

	public RetrofitRequest setRepeatType(RepeatType repeatType) {
		mRepeatType = repeatType;
		return this;
	}

	/**
	 * A map given to setHeaders is written into directly, and newBuilder copies share it, so a
	 * header added here also appears in those requests.
	 */
	public RetrofitRequest addHeader(String name, String value) {
		if (mHeaderMap == null) {
			mHeaderMap = new HashMap<>();
		}
		mHeaderMap.put(name, value);
		return this;
	}

	public RetrofitRequest addQuery(String name, String value) {
		if (mQueryMap == null) {
			mQueryMap = new HashMap<String, String>();
		}
		mQueryMap.put(name, value);
		return this;
	}

	public RetrofitRequest addField(String name, String value) {
		if (mFieldMap == null) {
			mFieldMap = new HashMap<String, String>();
		}
		mFieldMap.put(name, value);
		return this;
	}

	/**
	 * 开启日志打印，通过请求头传递请求url。
	 */
	public RetrofitRequest setLog(boolean isLog) {
		mIsLog = isLog;
		return this;
	}

	// ///////////////////////////////////
	// execute enqueue cancel
	// ///////////////////////////////////

	public Call buildCall(Context context) {

		// Runs on every build; put replaces the same key, so repeated builds do not stack headers.
		if (mIsLog) {
			addHeader(LogInterceptor.LOG_SWITCH_KEY, mUrl);
		}
		
		// The shared client is reused as is; with a cache policy, OkHttp's newBuilder derives a
		// separate client with the extra interceptor, leaving the shared one unchanged.
		OkHttpClient okHttpClient = ClientProvider.getInstance(context).get();

		if (mRequestCache != null) {
			okHttpClient = okHttpClient.newBuilder()
					.addInterceptor(new CustomCacheInterceptor.Builder(context, mRequestCache.mCacheType)
							.setCacheControl(mRequestCache.mCacheControl).setCacheKey(mRequestCache.mCacheKey)
							.setCache(mRequestCache.mCache).build())
					.build();
		}

		Retrofit retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(
						HttpUrl.get(mUrl).resolve("./"))
				.build();
		// The service methods always receive non-null maps, empty when nothing was added.
		if (mHeaderMap == null) {
			mHeaderMap = new HashMap<>();
		}
		Call call = null;
		if (mMethod == Method.get) {
			if (mQueryMap == null) {
				mQueryMap = new HashMap<String, String>();
			}
			call = retrofit.create(CommonService.class).get(mUrl, mHeaderMap, mQueryMap);
		} else if (mMethod == Method.post) {
			// For post, put and delete a RequestBody takes precedence, and the field map is then
			// ignored.
			if (mRequestBody != null) {
				call = retrofit.create(CommonService.class).post(mUrl, mHeaderMap, mRequestBody);
			} else {
				if (mFieldMap == null) {
					mFieldMap = new HashMap<String, String>();
				}
				call = retrofit.create(CommonService.class).post(mUrl, mHeaderMap, mFieldMap);
			}
		} else if (mMethod == Method.put) {
			if (mRequestBody != null) {
				call = retrofit.create(CommonService.class).put(mUrl, mHeaderMap, mRequestBody);
			} else {
				if (mFieldMap == null) {
					mFieldMap = new HashMap<String, String>();
				}
				call = retrofit.create(CommonService.class).put(mUrl, mHeaderMap, mFieldMap);
			}
		} else {
			if (mRequestBody != null) {
				call = retrofit.create(CommonService.class).delete(mUrl, mHeaderMap, mRequestBody);
			} else {
				if (mFieldMap == null) {
					mFieldMap = new HashMap<String, String>();
				}
				call = retrofit.create(CommonService.class).delete(mUrl, mHeaderMap, mFieldMap);
			}
		}
		return call;
	}

	/**
	 * 发送网络请求，并对整个请求做一些额外操作。
	 * 可以设置RequestCache cache策略，以及RequestRepeat repeat策略。
	 */
	public void enqueue(final Context context) {

		// Throws before anything is scheduled or sent.
		checkValid();

		// Both special repeat paths reset mRepeatType to repeat_noraml and call enqueue again, so
		// the second pass lands in the plain branches below.
		if (mRequestRepeat != null && mRepeatType == RepeatType.cache_first_then_repeat) {
			enqueueCacheFirstThenRepeat(context);

		} else if (mRequestRepeat != null && mRepeatType == RepeatType.force_network_repeat) {
			enqueueForceNetworkRepeat(context);

		} else {

			// The four combinations of repeat and retry settings: plain send, retry only, schedule
			// a plain send, or schedule a retry-managed send.
			if (mRequestRepeat == null && mRequestRetryAfterNetOk == null) {//没有定时需求！
				enqueueRaw(context);

			} else if (mRequestRepeat == null && mRequestRetryAfterNetOk != null) {
				enqueueRetryAfterNetOk(context);

			} else if (mRequestRepeat != null && mRequestRetryAfterNetOk == null) {
				enqueueRepeat(context, new Runnable() {
					@Override
					public void run() {
						enqueueRaw(context);
					}
				});
			} else { // 定时触发后，再使用enqueueRetryAfterNetOk
				enqueueRepeat(context, new Runnable() {
					@Override
					public void run() {
						enqueueRetryAfterNetOk(context);
					}
				});
			}

		}
	}

	/**
	 * 优先缓存，再强制网络请求。
	 * 步骤如下：<br>
	 * 先使用强制缓存策略，并回调Callback<br>
	 * 如果取到的是网络返回的结果，更新alarm的触发时间<br>
	 * 然后再发送强制网络请求<br>
	 */
	public void enqueueCacheFirstThenRepeat(final Context context) {

		// Reset first so later enqueue calls on this object do not re-enter this method and
		// recurse.
		setRepeatType(RepeatType.repeat_noraml);

		final String requestKey = mRequestRepeat.mRequestKey;

		// Resolved now because the copy below swaps in its own callback; mCallback takes
		// precedence, as in enqueueRaw.
		final Callback callback = mCallback == null //
				? new RetrofitProxy.RetrofitCallback<>(mHttpCallback) : mCallback;

		// Retry limit 1, keyed like the repeat; newBuilder copies it, so the copy made next also
		// goes through enqueueRetryAfterNetOk.
		setRequestRetryAfterNetOk(new RequestRetryAfterNetOk(requestKey, 1));

		// 先强制使用缓存；当okhttp实际请求了网络时，对定时器做一次存储时间的更新
		mAssociatedRequest = newBuilder().setRequestCache(RequestCache.forceCache(requestKey)) //
				.setRequestRepeat(null).setCallback((RetrofitProxy.HttpCallback) null).setCallback(new Callback<ResponseBody>() {
					// The copy has no repeat settings and uses the unlimited-stale cache policy
					// with the same key.
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						// A non-null networkResponse means OkHttp really contacted the network
						// instead of serving only the cache, so the alarm's trigger time is
						// stored.
						if (response.raw().networkResponse() != null) {
							//okhttp实际请求了一次网络
							mRequestRepeat.mAlarm.saveTriggerTime(mRequestRepeat.mSp, mRequestRepeat.mAlarmId);
						}
						// The caller first sees the cached (or fresh) result; afterwards this
						// request, now set to network only, is enqueued and takes the
						// schedule-then-retry branch.
						callback.onResponse(call, response);

						// 强制网络请求
						setRequestCache(RequestCache.forceNetworkOnly(requestKey)).enqueue(context);

					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						// After reporting, this request is enqueued again unless it was cancelled
						// or RetryAfterNetOkCtrl reports the key as retrying; its cache policy is
						// left as set.
						callback.onFailure(call, t);
						//未取消且未在重试时，重新发起请求
						if (!call.isCanceled() && !RetryAfterNetOkCtrl.getInstance(context).isRetry(requestKey)) {
							enqueue(context);
						}
					}
				});

		// With repeat type normal, no repeat settings and retry set, the copy goes straight to
		// enqueueRetryAfterNetOk.
		mAssociatedRequest.enqueue(context);
	}

	public void enqueueForceNetworkRepeat(final Context context) {

		// Same reset as the cache-first path; the next enqueue therefore reaches the branch that
		// schedules a retry-managed, network-only send.
		setRepeatType(RepeatType.repeat_noraml);

		String key = mRequestRepeat.mRequestKey;
		setRequestRetryAfterNetOk(new RequestRetryAfterNetOk(key, 1));
		setRequestCache(RequestCache.forceNetworkOnly(key)).enqueue(context);

	}

	/**
	 * 通过RetryAfterNetOkCtrl发起请求，网络恢复后可重试
	 */
	public void enqueueRetryAfterNetOk(final Context context) {
		final String requestKey = mRequestRetryAfterNetOk.mRequestKey;

		// The request is tagged with its key before RetryAfterNetOkCtrl decides when the runnable
		// runs.
		addHeader(RetryAfterNetOkCtrl.RETRY_AFTER_NET_OK_KEY, requestKey);
		RetryAfterNetOkCtrl.getInstance(context).call(requestKey, mRequestRetryAfterNetOk.mMaxRetryCount, new Runnable() {
			@Override
			public void run() {
				enqueueRaw(context);
			}
		});
	}

	/**
	 * 立即请求
	 */
	public void enqueueRaw(Context context) {
		mCall = buildCall(context);
		// mCallback wins if both are set; mHttpCallback is wrapped so failures get an error
		// category.
		if (mCallback != null) {
			mCall.enqueue(mCallback);
		} else if (mHttpCallback != null) {
			mCall.enqueue(new RetrofitProxy.RetrofitCallback<>(mHttpCallback));
		} else {
			// Reached after buildCall, so a call is built but never sent.
			throw new IllegalArgumentException("执行enqueue方法，callback不能为空！");
		}
	}

	/**
	 * 定时重复请求
	 */
	public void enqueueRepeat(Context context, Runnable callback) {

		// Sending is left to RepeatRequestCtrl, which runs the given runnable whenever the
		// schedule fires.
		addHeader(RepeatRequestCtrl.REPEAT_REQUEST_KEY, mRequestRepeat.mRequestKey);

		RepeatRequestCtrl.getInstance().callRepeat(mRequestRepeat.mSp, mRequestRepeat.mAlarm, mRequestRepeat.mAlarmId,
				mRequestRepeat.mDelay, mRequestRepeat.mInterval, mRequestRepeat.mRequestKey, callback);
	}

	/**
	 * 请求中取消请求
	 */
	public void cancel(Context context) {
		// Each layer is cancelled separately, and the associated copy recursively, since each may
		// be active on its own.
		if (mCall != null) {
			mCall.cancel();
		}
		if (mRequestRepeat != null) {
			RepeatRequestCtrl.getInstance().cancelRepeatCall(mRequestRepeat.mRequestKey);
		}
		if (mRequestRetryAfterNetOk != null) {
			RetryAfterNetOkCtrl.getInstance(context).cancel(mRequestRetryAfterNetOk.mRequestKey);
		}
		if (mAssociatedRequest != null) {
			mAssociatedRequest.cancel(context);
		}

	}

	/**
	 * 仅仅取消定时请求！该方法已过时
	 */
	@Deprecated
	public void cancelRepeatCall() {
		// Only the schedule stops; a call already in flight and any retry keep going.
		if (mRequestRepeat != null) {
			RepeatRequestCtrl.getInstance().cancelRepeatCall(mRequestRepeat.mRequestKey);
		}
	}

	/**
	 * 同步执行请求
	 */
	public Response execute(Context context) throws IOException {
		// Synchronous sending supports only plain or cached requests; any repeat type other than
		// repeat_noraml also fails here or in the check below.
		checkValid();

		if (mRequestRetryAfterNetOk != null) {
			throw new IllegalArgumentException("execute方法不支持RequestFailRetry");
		}
		if (mRequestRepeat != null) {
			throw new IllegalArgumentException("execute方法不支持RequestRepeat");
		}

		mCall = buildCall(context);

		return mCall.execute();
	}

	/**
	 * Shallow copy: maps, body, cache, repeat and retry objects are shared by reference, while
	 * mCall and mAssociatedRequest start null and mIsLog starts false.
	 */
	public RetrofitRequest newBuilder() {
		RetrofitRequest request = new RetrofitRequest(mUrl, mMethod);
		request.mHeaderMap = this.mHeaderMap;
		request.mQueryMap = this.mQueryMap;
		request.mFieldMap = this.mFieldMap;
		request.mRequestBody = this.mRequestBody;
		request.mCallback = this.mCallback;
		request.mHttpCallback = this.mHttpCallback;
		request.mRequestCache = this.mRequestCache;
		request.mRequestRetryAfterNetOk = this.mRequestRetryAfterNetOk;
		request.mRequestRepeat = this.mRequestRepeat;
		request.mRepeatType = this.mRepeatType;

		return request;
	}
}
