/*
 * Queries the health endpoint of the task service and parses the whole body into a HealthResult,
 * with no code/data envelope to unwrap. Its static initializer fixes the base URL once from the
 * stored domain config, using a "task." prefix. getBaseUrl chooses between that URL and a test URL
 * on each request. All instances share one lazily built OkHttpClient. SafeClaimAction calls it to
 * decide whether to settle locally.
 */
package app.action;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.dalnetro.resources.DalneTroSdk;
import app.net.BaseAction;
import app.net.bean.HealthResult;
import app.util.AppLog;
import common.util.DomainConfig;
import common.util.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HealthAction extends BaseAction {

    /**
     * A client separate from DalneTroBaseAction's, though both are built under the same class
     * lock.
     */
    public static volatile OkHttpClient sharedClient;
    public static String baseUrl;
    /**
     * Assigned at the end of the static block, after the domain choice.
     */
    public static final String testBaseUrl;

    public static boolean isIpDomain;

    public final Context context = DalneTroSdk.getInstance().context;

    static {
        // Same domain selection as the other bases, but with a "task." prefix.
        final DomainConfig domainConfig = DomainConfig.load(DalneTroSdk.getInstance().context);
        final Uri customDomain = domainConfig.domainUri;
        if (customDomain != null && domainConfig.isIp) {
            AppLog.i("HealthAction", "domain is IP: uri = " + customDomain.toString());
            baseUrl = customDomain.toString();
            isIpDomain = true;
        } else if (customDomain != null) {
            final String host = customDomain.getHost();

            AppLog.i("HealthAction", "static initializer: host = " + host);

            if (TextUtils.isEmpty(host)) throw new IllegalStateException("Unable to retrieve domain from cfg_commerce_custom_domain");
            final String scheme = customDomain.getScheme();
            baseUrl = (TextUtils.isEmpty(scheme) ? "https" : scheme) + "://task." + host;
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            isIpDomain = false;
        } else {
            // Default used when no custom domain is configured; any newline in the decoded text is
            // removed.
            final String encodedUrl = "aHR0cHM6Ly90YXNrLmJkLWx1Y2t5ZG9nLmNvbS8K";
            baseUrl = new String(Base64.decode(encodedUrl, Base64.NO_WRAP)).replace("\n", "");
            isIpDomain = false;
        }

        final String encodedTestUrl = "aHR0cDovL3NnYW10YXNrd2ViczAxLnJtei5nb21vLmNvbTo4MDg4Lwo=";
        testBaseUrl = new String(Base64.decode(encodedTestUrl, Base64.NO_WRAP)).replace("\n", "");
    }

    public HealthAction() {
        super("HealthAction", HealthResult.class, "/api/v1/health");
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
    public Object parseResponse(@NonNull String body) throws Exception {
        // The body itself is the result, so code and timestamp are fields read straight from
        // HealthResult.
        final HealthResult result = (HealthResult) (dataType == String.class ? body : JsonParser.fromJson(body, dataType));
        // Always false; switch that forces a failed health check
        if (Boolean.TRUE.toString().equals("false") && result != null) {
            AppLog.i("HealthAction", "parse: 强制服务器health接口异常");
            // A code of -1 makes callers that compare against 10000 treat the server as unhealthy.
            result.code = -1;
        }
        return result;
    }

    @Override
    public String getBaseUrl() {
        return DalneTroSdk.getInstance().config.mTestServer ? testBaseUrl : baseUrl;
    }

    @Override
    public void prepareRequest(Request.Builder builder) throws Exception {
        if (isIpDomain) {
            // For an IP domain the Host header is just "task", unlike the package-based host used
            // by the other bases.
            builder.addHeader("Host", "task");
        }
    }
}
