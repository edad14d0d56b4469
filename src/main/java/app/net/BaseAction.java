package app.net;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import app.action.ActionException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request: the path is resolved against {@link #getBaseUrl()}, the subclass adds its
 * parameters and body, and the body of a 2xx response is parsed into T.
 */
public abstract class BaseAction<T> extends ActionTask {

    public final Type dataType;
    public final String path;

    public BaseAction(String name, Type type, @NonNull String path) {
        super(name);
        this.dataType = type;
        this.path = path;
    }

    public abstract OkHttpClient buildClient();

    public abstract T parseResponse(@NonNull String body) throws Exception;

    public abstract String getBaseUrl();

    public OkHttpClient.Builder newClientBuilder(Interceptor... interceptors) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }

    public void prepareRequest(Request.Builder builder) throws Exception {
    }

    public void addUrlParams(HttpUrl.Builder urlBuilder) {
    }

    public Response sendRequest(Request request) throws Exception {
        return buildClient().newCall(request).execute();
    }

    /** A non-null value is taken as the result in place of the response's body. */
    public Object onResponseReceived(Response response) {
        return null;
    }

    @Override
    public Object execute() throws Exception {
        final HttpUrl.Builder urlBuilder = HttpUrl.get(getBaseUrl()).resolve(path).newBuilder();
        addUrlParams(urlBuilder);
        final Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        prepareRequest(builder);
        try (Response response = sendRequest(builder.build())) {
            final Object received = onResponseReceived(response);
            if (received != null) {
                return received;
            }
            if (!response.isSuccessful()) {
                throw new ActionException(name + ": HTTP " + response.code(), response.code());
            }
            final ResponseBody body = response.body();
            return parseResponse(body == null ? "" : body.string());
        }
    }
}
