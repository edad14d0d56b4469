package usertag;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.IOException;

import app.sdk.core.commerce.PreferenceProvider;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** An upload to the user-tag server (the string resource usertag_server_url), run on its own thread. */
abstract class UserTagUpload implements Runnable {

    static final OkHttpClient HTTP = new OkHttpClient();

    final ServerCheckManager manager;
    final Context context;
    int code;
    String response;

    UserTagUpload(ServerCheckManager manager, Context context) {
        this.manager = manager;
        this.context = context.getApplicationContext();
    }

    /** Posts the form; true on an HTTP 200, with code and response kept. */
    boolean post(String path, FormBody form) {
        int id = context.getResources().getIdentifier("usertag_server_url", "string", context.getPackageName());
        if (id == 0) {
            code = -1;
            response = "no user-tag server set";
            return false;
        }
        Request request = new Request.Builder().url(context.getString(id) + path).post(form).build();
        try (Response answer = HTTP.newCall(request).execute()) {
            code = answer.code();
            response = answer.body().string();
        } catch (IOException e) {
            code = -1;
            response = String.valueOf(e);
        }
        return code == 200;
    }

    FormBody.Builder form(String productId, String androidId, String tag) {
        return new FormBody.Builder()
                .add("product_id", productId == null ? "" : productId)
                .add("android_id", androidId)
                .add("tag", tag == null ? "" : tag);
    }

    String productId() {
        return PreferenceProvider.getInstance(context).preferences.getString("product_id", null);
    }

    String androidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "UNABLE-TO-RETRIEVE" : id;
    }

    /** A success ends the pending upload; either way this process stops waiting for the network. */
    void finished(boolean success) {
        if (success) {
            manager.serverType = null;
        }
        ServerCheckManager.unregisterNetworkReceiver(manager);
    }
}
