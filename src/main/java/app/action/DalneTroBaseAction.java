/*
 * Base for JSON API actions that call the dalnetro service. A static initializer picks the base
 * URL once per class load from the stored domain config. Each request gets a JSON content type,
 * plus a Host header when the domain is an IP. parseResponse reads each body as an envelope with
 * code, data and timestamp: parseEnvelope rejects any code that checkCode refuses, parseData turns
 * the data string into the bean, and attachTimestamp copies the timestamp onto it. Subclasses
 * override single stages. All instances share one OkHttpClient, built lazily on the first
 * buildClient call.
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
import app.net.bean.ResultTimestamp;
import app.util.AppLog;
import common.util.DomainConfig;
import common.util.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class DalneTroBaseAction<T> extends BaseAction<T> {

    /**
     * Built on the first buildClient call with double-checked locking; volatile so other threads
     * only see a fully built client.
     */
    public static volatile OkHttpClient sharedClient;

    public static String baseUrl;
    public static boolean isIpDomain;

    /**
     * Read from the SDK singleton when the action is constructed, and also by the static
     * initializer, so the SDK must be set up before this class is first used.
     */
    public final Context context = DalneTroSdk.getInstance().context;

    static {
        // Runs once when the class loads. An IP config is used as is and makes requests carry a
        // Host header. A named host gets a "dalnetro." prefix. With no config, a built-in default
        // is used.
        final DomainConfig domainConfig = DomainConfig.load(DalneTroSdk.getInstance().context);
        final Uri customDomain = domainConfig.domainUri;
        if (customDomain != null && domainConfig.isIp) {
            AppLog.i("DalneTroAction", "domain is IP: uri = " + customDomain.toString());
            baseUrl = customDomain.toString();
            isIpDomain = true;
        } else if (customDomain != null) {
            final String host = customDomain.getHost();
            AppLog.i("DalneTroAction", "static initializer: host = " + host);
            // Throwing here fails class initialisation, so every later use of this class fails as
            // well.
            if (TextUtils.isEmpty(host)) throw new IllegalStateException("Unable to retrieve domain from cfg_commerce_custom_domain");
            final String scheme = customDomain.getScheme();
            baseUrl = (TextUtils.isEmpty(scheme) ? "https" : scheme) + "://dalnetro." + host;
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            isIpDomain = false;
        } else {
            final String encodedUrl = "aHR0cHM6Ly9hY3Rpdml0eS5iZC1sdWNreWRvZy5jb20vCg==";
            // Any newline in the decoded text is removed before it becomes the base URL.
            baseUrl = new String(Base64.decode(encodedUrl, Base64.NO_WRAP)).replace("\n", "");
            isIpDomain = false;
        }
    }

    /**
     * Returned by getBaseUrl instead of baseUrl whenever the SDK config has mTestServer set.
     */
    public static final String testBaseUrl =
            new String(Base64.decode("aHR0cDovL3NnYW1hY3R3ZWJzMDEucm16LmdvbW8uY29tOjgwODgvCg==", Base64.NO_WRAP)).replace("\n", "");

    public DalneTroBaseAction(String name, Type type, @NonNull String path) {
        super(name, type, path);
    }

    @Override
    public OkHttpClient buildClient() {
        if (sharedClient == null) synchronized (DalneTroBaseAction.class) {
            if (sharedClient == null) {
                sharedClient = newClientBuilder(
                        new CommonInterceptor()
                ).build();
            }
        }

        return sharedClient;
    }

    @Override
    public T parseResponse(@NonNull String body) throws Exception {
        // A String data type skips the envelope entirely, so the raw body comes back without its
        // code being checked.
        if (dataType == String.class) {
            return (T) body;
        }

        final JSONObject jsonObject = parseEnvelope(body);
        // getString throws when "data" is absent; an empty string gets past it and is caught by
        // the check below.
        final String data = jsonObject.getString("data");
        if (TextUtils.isEmpty(data)) throw new ActionException("Data field in the response is empty or null");
        // parseData is the subclass hook, so an override that filters or reshapes the data still
        // gets the null check and the timestamp.
        final T dataBean = parseData(data);
        if (dataBean == null) {
            throw new ActionException("Unable to parse data into beans: " + data);
        }
        attachTimestamp(jsonObject, dataBean);
        return dataBean;
    }

    @Override
    public String getBaseUrl() {
        // Checked on every request, so toggling mTestServer takes effect without reloading the
        // class.
        return DalneTroSdk.getInstance().config.mTestServer ? testBaseUrl : baseUrl;
    }

    @Override
    public void prepareRequest(Request.Builder builder) throws Exception {
        builder.addHeader("Content-Type", ContentTypes.json.toString());
        if (isIpDomain) {
            // Supplies the virtual host name that an IP base URL lacks: "dalnetro." plus the app's
            // package name.
            builder.addHeader("Host", "dalnetro." + context.getPackageName());
        }
    }

    /**
     * Default deserialisation of the data string into dataType with JsonParser.
     */
    public T parseData(String data) throws Exception {
        return JsonParser.fromJson(data, dataType);
    }

    @NonNull
    public JSONObject parseEnvelope(@NonNull String body) throws Exception {
        final JSONObject jsonObject = JsonParser.parseObject(body);
        if (jsonObject == null) {
            throw new ActionException("Unable to parse json data from: " + body);
        }
        // getInt throws when "code" is missing, so a body without a code never reaches checkCode.
        final int code = jsonObject.getInt("code");
        checkCode(code);
        return jsonObject;
    }

    public void attachTimestamp(JSONObject jsonObject, T dataBean) throws Exception {
        final long timestamp = jsonObject.getLong("timestamp");
        ResultTimestamp.setTimestamp(dataBean, timestamp);
    }

    public void checkCode(int code) throws Exception {
        // Only 10000 counts as success; any other code becomes an ActionException that carries the
        // code. Subclasses widen or narrow this by overriding.
        if (code != 10000) {
            throw new ActionException("Error code : " + code, code);
        }
    }
}
