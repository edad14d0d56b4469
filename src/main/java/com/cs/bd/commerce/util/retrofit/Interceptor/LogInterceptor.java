/*
 * An OkHttp interceptor that acts only on requests carrying the log_switch_key header. For those
 * it strips Accept-Encoding and times the call. It formats the request details, the response
 * status and headers, and up to 1 MiB of the response body. It then returns the response to the
 * caller.
 */
package com.cs.bd.commerce.util.retrofit.Interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {

    public final static String TAG = "chttp";

    /**
     * Only the header's presence switches logging on for a request; its value is never read.
     */
    public static final String LOG_SWITCH_KEY = "log_switch_key";

    /**
     * The constructor ignores its context, so this shared instance can be built eagerly with null
     * and holds no state.
     */
    public static LogInterceptor sInstance = new LogInterceptor(null);

    public LogInterceptor(Context context) {
    }

    /**
     * Returns the same shared instance whatever context is passed.
     */
    public static LogInterceptor getsInstance(Context context) {
        return sInstance;
    }

    /**
     * 已过时，日志开关改为直接放到请求中控制。
     * 如果不想输出日志则在发送请求时将Header中的log_switch_key字段删除即可
     */
    @Deprecated
    public void setLog(boolean isLog) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //如果没有设置log flag，则不输出log
        if (request.header(LOG_SWITCH_KEY) == null) {
            // Requests without the header pass straight through, so only opted-in requests pay for
            // copying the body and formatting strings.
            return chain.proceed(request);
        }

        // 移除Accept-Encoding header
        Request newRequest = request.newBuilder()
                .removeHeader("Accept-Encoding")
                .build();

        // nanoTime is monotonic, so the measured duration is not affected by wall-clock changes
        // during the call.
        long startNanos = System.nanoTime();
        // The request's hashCode prefixes every message, so a request and its response can be
        // matched when calls interleave.
        String
                .format("%d发送请求 %s  %nCacheControl:%s %nbody: %s %non connection: %s %n报文headers:%n%s", newRequest.hashCode(), newRequest.url(), newRequest.cacheControl(), getRequestBodyString(newRequest), chain.connection(), newRequest.headers());

        Response response;
        // An IOException is rethrown as is, so a failed call skips the timing and response
        // formatting.
        try {
            response = chain.proceed(newRequest);
        } catch (IOException e) {
            throw e;
        }

        long endNanos = System.nanoTime();

        // peekBody copies at most 1,048,576 bytes without consuming the real body, so the caller
        // can still read the full response; longer bodies appear cut off here.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        // (endNanos - startNanos) / 1e6 turns nanoseconds into milliseconds, e.g. 2,500,000 ns
        // prints as 2.5ms.
        String.format("%d接收响应: [%s] %n响应码：%d %n耗时：%.1fms, from %s %n请求CacheControl:%s %n报文headers：%n%s", newRequest.hashCode(), response.request().url(), response.code(), (endNanos - startNanos) / 1e6d, response.cacheResponse() == null ? "network" : "cache", response.request().cacheControl(), response.headers());
        // string() drains only the peeked copy, not the body handed back to the caller.
        String
                .format("%d接收响应: [%s] %n返回数据:【%s】", newRequest.hashCode(), response.request().url(), responseBody.string());


        return response;
    }

    /**
     * Writes the request body into an in-memory Okio buffer and decodes it as UTF-8. Returns null
     * when the request or its body is null, or when writing throws.
     */
    public static String getRequestBodyString(Request request) {
        if (request != null && request.body() != null) {
            try {
                Request copy = request.newBuilder().build();
                Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
