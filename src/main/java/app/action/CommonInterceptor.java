package app.action;

import java.io.IOException;

import app.util.AppLog;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request of the reward module with its status and time. */
public class CommonInterceptor implements Interceptor {

    public String tag() {
        return "DalneTroHttp";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final long start = System.currentTimeMillis();
        final Response response = chain.proceed(request);
        AppLog.i(tag(), request.method(), " ", request.url(), " -> ", response.code(), " in ",
                System.currentTimeMillis() - start, " ms");
        return response;
    }
}
