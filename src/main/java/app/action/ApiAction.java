package app.action;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.SdkParams;
import app.helper.DalneTroHelper;

import okhttp3.HttpUrl;

/**
 * A request to the reward API: it names the app (api_key) and the user (did), and when
 * needsSignature is set it signs both with the app's secret.
 */
public class ApiAction<T> extends DalneTroBaseAction<T> {

    public boolean needsSignature;

    public ApiAction(String name, Type type, String path) {
        super(name, type, path);
    }

    @Override
    public void addUrlParams(HttpUrl.Builder urlBuilder) {
        super.addUrlParams(urlBuilder);
        final SdkParams config = DalneTroSdk.getInstance().config;
        final String did = DalneTroHelper.getInstance(context).getDid();
        final String timestamp = String.valueOf(System.currentTimeMillis());
        urlBuilder.addQueryParameter("api_key", config.mApiKey);
        urlBuilder.addQueryParameter("did", did);
        urlBuilder.addQueryParameter("timestamp", timestamp);
        if (needsSignature) {
            urlBuilder.addQueryParameter("signature", sign(did + timestamp + config.mApiSecret));
        }
    }

    static String sign(String text) {
        try {
            final StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
