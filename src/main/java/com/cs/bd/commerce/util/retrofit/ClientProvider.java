package com.cs.bd.commerce.util.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.cs.bd.commerce.util.retrofit.Interceptor.LogInterceptor;
import com.cs.bd.commerce.util.retrofit.Interceptor.RepeatRequestCtrl;
import com.cs.bd.commerce.util.retrofit.Interceptor.RetryAfterNetOkInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient that every request of the commerce layer goes through, with the
 * layer's interceptors installed.
 */
public class ClientProvider {

    /**
     * Name of the string resource that, when set (e.g. "http://127.0.0.1:18080"), sends every
     * request meant for another machine to that scheme, host and port instead.
     */
    public static final String REDIRECT_SETTING = "cfg_commerce_http_redirect";

    private static ClientProvider sInstance;

    private final OkHttpClient mClient;

    private ClientProvider(Context context) {
        Context app = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new RetryAfterNetOkInterceptor(app))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return recordRepeatSuccess(chain);
                    }
                })
                .addNetworkInterceptor(LogInterceptor.getsInstance(app));
        final HttpUrl redirect = HttpUrl.parse(readSetting(app));
        if (redirect != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String host = request.url().host();
                    if (host.equals("localhost") || host.startsWith("127.")) {
                        return chain.proceed(request);
                    }
                    HttpUrl url = request.url().newBuilder().scheme(redirect.scheme())
                            .host(redirect.host()).port(redirect.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        mClient = builder.build();
    }

    public static synchronized ClientProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ClientProvider(context);
        }
        return sInstance;
    }

    public OkHttpClient get() {
        return mClient;
    }

    /**
     * Takes the repeat key header off the request (it is not for the server) and, on a good
     * response, tells RepeatRequestCtrl, which saves the repeat's trigger time.
     */
    private static Response recordRepeatSuccess(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String key = request.header(RepeatRequestCtrl.REPEAT_REQUEST_KEY);
        if (key == null) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(request.newBuilder().removeHeader(RepeatRequestCtrl.REPEAT_REQUEST_KEY).build());
        if (response.isSuccessful()) {
            RepeatRequestCtrl.getInstance().recordSuccess(key);
        }
        return response;
    }

    private static String readSetting(Context context) {
        int id = context.getResources().getIdentifier(REDIRECT_SETTING, "string", context.getPackageName());
        String value = id == 0 ? null : context.getString(id);
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
