package core.sdk.ad.base.avoid.request;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.cs.bd.utils.DomainHelper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the no-ad server (the commerce ad domain, DomainHelper) whether this user is a no-ad user:
 * GET {domain}/noad?aid={android id}&pkg={package}, answered with JSON {"noad": true|false}.
 */
public class NoadRequest {

    public interface Listener {
        void onNoadStatusChanged(Result result);
    }

    public static class Result {
        public boolean isNoad;
        private boolean valid;

        public boolean isValid() {
            return valid;
        }
    }

    public static Result request(Context context) {
        Result result = new Result();
        String aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        DomainHelper.CustomDomain domain = DomainHelper.getInstance(context).getCustomAdDomain();
        if (domain == null) return result;
        Uri uri = domain.mUri.buildUpon().appendPath("noad")
                .appendQueryParameter("aid", aid == null ? "" : aid)
                .appendQueryParameter("pkg", context.getPackageName()).build();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return result;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            result.isNoad = json.getBoolean("noad");
            result.valid = true;
        } catch (Exception e) {
            result.valid = false;
        } finally {
            if (connection != null) connection.disconnect();
        }
        return result;
    }
}
