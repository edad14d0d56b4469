package com.cs.bd.commerce.util.retrofit.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MCache;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers a request from an {@link MCache} entry under the caller's key while the CacheControl
 * allows it, else from the network, storing each good network response under the key. A cache
 * answer has no networkResponse(); a network answer has one.
 */
public class CustomCacheInterceptor implements Interceptor {

    public enum CacheType {
        cache_period_of_validity, // 缓存在CacheControl允许的期限内有效，否则请求网络
        cache_only_net, // 只请求网络，结果存入缓存
        cache_both, // 先看缓存（CacheControl的max-age），过期再请求网络
    }

    private static MCache sDefaultCache;
    private static File sDefaultDir;

    private final CacheType mCacheType;
    private final CacheControl mCacheControl;
    private final String mCacheKey;
    private final MCache mCache;

    private CustomCacheInterceptor(Builder builder) {
        mCacheType = builder.mCacheType;
        mCacheControl = builder.mCacheControl;
        mCacheKey = builder.mCacheKey;
        mCache = builder.mCache != null ? builder.mCache : defaultCache(builder.mContext);
    }

    /** The app's shared cache, in its cache directory. */
    private static synchronized MCache defaultCache(Context context) {
        File dir = new File(context.getCacheDir(), "commerce_http");
        if (sDefaultCache == null || !dir.equals(sDefaultDir)) {
            sDefaultCache = new MCache(dir, 10 * 1024 * 1024);
            sDefaultDir = dir;
        }
        return sDefaultCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        CacheControl cacheControl = mCacheControl != null ? mCacheControl : request.cacheControl();
        Response cached = mCacheType == CacheType.cache_only_net ? null : mCache.get(mCacheKey);
        if (cached != null) {
            if (isUsable(cached, cacheControl)) {
                return cached.newBuilder().request(request).cacheResponse(cached.newBuilder().body(null).build()).build();
            }
            cached.body().close();
        }
        if (cacheControl.onlyIfCached()) {
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(504)
                    .message("Unsatisfiable Request (only-if-cached)").body(ResponseBody.create(null, ""))
                    .sentRequestAtMillis(-1L).receivedResponseAtMillis(System.currentTimeMillis()).build();
        }
        Response response = chain.proceed(request);
        return response.isSuccessful() ? mCache.put(mCacheKey, response) : response;
    }

    private static boolean isUsable(Response cached, CacheControl cacheControl) {
        long age = System.currentTimeMillis() - cached.receivedResponseAtMillis();
        if (cacheControl.maxStaleSeconds() != -1) {
            return age <= cacheControl.maxStaleSeconds() * 1000L;
        }
        if (cacheControl.maxAgeSeconds() != -1) {
            return age <= cacheControl.maxAgeSeconds() * 1000L;
        }
        return cacheControl.onlyIfCached();
    }

    public static class Builder {
        private final Context mContext;
        private final CacheType mCacheType;
        private CacheControl mCacheControl;
        private String mCacheKey;
        private MCache mCache;

        public Builder(Context context, CacheType cacheType) {
            mContext = context;
            mCacheType = cacheType;
        }

        public Builder setCacheControl(CacheControl cacheControl) {
            mCacheControl = cacheControl;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            mCacheKey = cacheKey;
            return this;
        }

        public Builder setCache(MCache cache) {
            mCache = cache;
            return this;
        }

        public CustomCacheInterceptor build() {
            return new CustomCacheInterceptor(this);
        }
    }
}
