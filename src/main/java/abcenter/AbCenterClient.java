package abcenter;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;

import abcenter.error.AbCenterException;
import abcenter.log.AbLog;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the A/B center: asks for the configs of some A/B tests with the product's and the user's
 * parameters, and reports which test groups the user got.
 */
public class AbCenterClient {

    public interface Callback {
        void onFailure(String errorMsg, int errorCode);

        /** The center's answer, plain JSON. */
        void onResponse(String responseData);
    }

    public static class Builder {

        /** Each server's address is the string resource of that name. */
        public enum Server {
            TEST("ab_center_test_url"), MAIN_PACKAGE("ab_center_url");

            final String setting;

            Server(String setting) {
                this.setting = setting;
            }
        }

        int[] abTestIds;
        Server server = Server.MAIN_PACKAGE;
        public String productCode;
        public int productId;
        public int versionCode;
        public String country;
        public String channel;
        public String userFrom;
        public int userType;
        public boolean useAndroidId;
        public int userStatus;

        public Builder abTestIds(int[] ids) {
            abTestIds = ids;
            return this;
        }

        public Builder server(Server server) {
            this.server = server;
            return this;
        }

        public AbCenterClient build(Context context) {
            return new AbCenterClient(context.getApplicationContext(), this);
        }
    }

    static final OkHttpClient HTTP = new OkHttpClient();

    final Context context;
    final Builder params;

    AbCenterClient(Context context, Builder params) {
        this.context = context;
        this.params = params;
    }

    /**
     * Asks at ip (with domain as the Host) when ip is given, else at the builder's server. The
     * callback is called on a background thread.
     */
    public void request(String ip, String domain, final Callback callback) throws AbCenterException {
        if (params.abTestIds == null || params.abTestIds.length == 0) {
            throw new AbCenterException("no A/B test id to request");
        }
        FormBody.Builder form = new FormBody.Builder()
                .add("ids", join(params.abTestIds))
                .add("product_id", String.valueOf(params.productId))
                .add("product_code", String.valueOf(params.productCode))
                .add("version_code", String.valueOf(params.versionCode))
                .add("country", String.valueOf(params.country))
                .add("channel", String.valueOf(params.channel))
                .add("user_from", String.valueOf(params.userFrom))
                .add("user_type", String.valueOf(params.userType))
                .add("user_status", String.valueOf(params.userStatus));
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (params.useAndroidId && androidId != null) {
            form.add("android_id", androidId);
        }
        Request.Builder request = new Request.Builder().post(form.build());
        if (!TextUtils.isEmpty(ip)) {
            request.url("http://" + ip + "/abtest/config");
            if (!TextUtils.isEmpty(domain)) {
                request.header("Host", domain);
            }
        } else {
            request.url(serverUrl(context, params.server) + "/abtest/config");
        }
        AbLog.d("request " + Arrays.toString(params.abTestIds));
        HTTP.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(String.valueOf(e.getMessage()), -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        callback.onResponse(body.string());
                    } else {
                        callback.onFailure(response.message(), response.code());
                    }
                }
            }
        });
    }

    /** Reports, for each requested test, the test and filter ids the user was given (-1 for none). */
    public static void uploadStatistics(Context context, int productId, int[] requested, int[] abTestIds, int[] filterIds) {
        String url;
        try {
            url = serverUrl(context, Builder.Server.MAIN_PACKAGE) + "/abtest/statistics";
        } catch (AbCenterException e) {
            AbLog.d(e.getErrorMessage());
            return;
        }
        FormBody form = new FormBody.Builder()
                .add("product_id", String.valueOf(productId))
                .add("ids", join(requested))
                .add("abtest_ids", join(abTestIds))
                .add("filter_ids", join(filterIds))
                .build();
        HTTP.newCall(new Request.Builder().url(url).post(form).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AbLog.d("statistics not sent: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    static String serverUrl(Context context, Builder.Server server) throws AbCenterException {
        int id = context.getResources().getIdentifier(server.setting, "string", context.getPackageName());
        if (id == 0) {
            throw new AbCenterException("no address set for the A/B server " + server);
        }
        return context.getString(id);
    }

    static String join(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(value);
        }
        return text.toString();
    }
}
