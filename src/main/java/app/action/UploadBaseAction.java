/*
 * Base for actions that call the uploader service. Its static initializer fixes the base URL once
 * from the stored domain config with an "uploader." prefix, falling back to a built-in default.
 * getBaseUrl swaps in a test URL in test-server mode. Requests get a form content type, an api_key
 * query parameter and, for an IP domain, a Host header. All instances share one client built with
 * UploadInterceptor. Bodies are parsed whole into the data type, with no code/data envelope.
 */
package app.action;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;

import app.dalnetro.resources.DalneTroSdk;
import app.net.BaseAction;
import app.net.ContentTypes;
import app.util.AppLog;
import common.util.DomainConfig;
import common.util.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class UploadBaseAction<T> extends BaseAction<T> {

    /**
     * A client separate from the other bases' clients, built under the DalneTroBaseAction class
     * lock.
     */
    public static volatile OkHttpClient sharedClient;

    public static String baseUrl;
    public static boolean isIpDomain;

    public final Context context = DalneTroSdk.getInstance().context;

    static {
        final DomainConfig domainConfig = DomainConfig.load(DalneTroSdk.getInstance().context);
        final Uri customDomain = domainConfig.domainUri;
        if (customDomain != null && domainConfig.isIp) {
            AppLog.i("FileUploadAction", "domain is IP: uri = " + customDomain.toString());
            baseUrl = customDomain.toString();
            isIpDomain = true;
        } else if (customDomain != null) {
            final String host = customDomain.getHost();
            AppLog.i("FileUploadAction", "static initializer: host=" + host);
            // Throwing here fails class initialisation, so every later use of this class fails as
            // well.
            if (TextUtils.isEmpty(host)) throw new IllegalStateException("Unable to retrieve domain from cfg_commerce_custom_domain");
            final String scheme = customDomain.getScheme();
            baseUrl = (TextUtils.isEmpty(scheme) ? "https" : scheme) + "://uploader." + host;
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            isIpDomain = false;
        } else {
            final String encodedUrl = "aHR0cHM6Ly91cGxvYWRlci5iZC1sdWNreWRvZy5jb20K";
            // Any newline in the decoded default is removed before use.
            baseUrl = new String(Base64.decode(encodedUrl, Base64.NO_WRAP)).replace("\n", "");
            isIpDomain = false;
        }
    }

    public static final String testBaseUrl =
            new String(Base64.decode("aHR0cHM6Ly91cGxvYWRlci5nb2ZvcmFuZHJvaWQuY29tCg==", Base64.NO_WRAP)).replace("\n", "");

    public UploadBaseAction(String name, Type type, @NonNull String path) {
        super(name, type, path);
    }

    @Override
    public OkHttpClient buildClient() {
        if (sharedClient == null) synchronized (DalneTroBaseAction.class) {
            if (sharedClient == null) {
                sharedClient = newClientBuilder(
                        new UploadInterceptor()
                ).build();
            }
        }

        return sharedClient;
    }

    @Override
    public T parseResponse(@NonNull String body) throws Exception {
        // A String data type returns the raw body unparsed.
        if (dataType == String.class) {
            return (T) body;
        }

        // The body must parse as a JSON object; otherwise an ActionException carrying the body is
        // thrown.
        final JSONObject jsonObject = JsonParser.parseObject(body);
        if (jsonObject == null) {
            throw new ActionException("Unable to parse json data from: " + body);
        }
        return dataType == String.class ? (T) body : JsonParser.fromJson(body, dataType);
    }

    @Override
    public String getBaseUrl() {
        return DalneTroSdk.getInstance().config.mTestServer ? testBaseUrl : baseUrl;
    }

    @Override
    public void prepareRequest(Request.Builder builder) throws Exception {
        builder.addHeader("Content-Type", ContentTypes.form.toString());
        if (isIpDomain) {
            // Same Host rule as the dalnetro base: "dalnetro." plus the app's package name.
            builder.addHeader("Host", "dalnetro." + context.getPackageName());
        }
    }

    @Override
    public void addUrlParams(HttpUrl.Builder urlBuilder) {
        super.addUrlParams(urlBuilder);
        // The key is read from the SDK config on each request, so a changed key applies to later
        // uploads.
        urlBuilder.addQueryParameter("api_key", DalneTroSdk.getInstance().config.mApiKeyForUpload);
    }
}
