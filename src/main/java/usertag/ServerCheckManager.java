/*
 * Runs pending user tag or user table uploads once a mobile or wifi network is available. A
 * singleton holds the shared preferences and receiver: callers store a type under
 * CHECK_SERVER_TYPE (and in serverType), then call registerNetworkReceiver. On each connectivity
 * broadcast the inner receiver drops events arriving less than 5 seconds apart, rereads the stored
 * type and starts the matching upload task on a new thread. In the user table branch, the task's
 * callback unregisters the receiver on both success and failure.
 */
package usertag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.cs.bd.commerce.util.io.StringUtils;

import app.common.base.util.text.check.StringChecks;
import app.sdk.core.commerce.PreferenceProvider;
import app.sdk.core.commerce.upload.usertable.UserTableCallback;

/**
 * 添加user tag一些处理的类
 */
public class ServerCheckManager {

    /**
     * Preference key for the time in milliseconds of the last connectivity broadcast seen, used by
     * the 5 second debounce in onReceive.
     */
    private static final String UP_TAG_REPEAT = "repeat_network";//防止多次收到监听网络改变的的信息，保存最后一次的时间，间隔过短则取消后来的
    /**
     * Preference key whose value picks the branch in onReceive; it is read before the in-memory
     * serverType on every event.
     */
    public static final String CHECK_SERVER_TYPE = "check_server_type";//判断是老用户上报tag、老用户上报table、新用户上报特殊tag哪一种

    public SharedPreferences prefs;
    public PreferenceProvider prefsHelper;

    public Context appContext;
    public static volatile ServerCheckManager instance;
    /**
     * In-memory copy of the branch selector, used only when the preference holds nothing, and
     * cleared after a successful user table upload.
     */
    public String serverType = null;

    public Runnable retryTask;

    /**
     * Keeps the application context for registering and unregistering the receiver; the receiver
     * is created here but registered only by registerNetworkReceiver.
     */
    public ServerCheckManager(Context context) {
        appContext = (context != null) ? context.getApplicationContext() : null;
        networkReceiver = new NetworkChangeReceiver();
        prefs = PreferenceProvider.getInstance(context).getPreferences(context);
    }

    /**
     * Double-checked lazy singleton, so the context passed on the first call is the one kept and
     * later arguments are ignored.
     */
    public static ServerCheckManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerCheckManager.class) {
                if (instance == null) {
                    instance = new ServerCheckManager(context);
                }
            }
        }
        return instance;
    }

    public final NetworkChangeReceiver networkReceiver;

    public boolean receiverRegistered = false;

    public final void registerNetworkReceiver() {
        try {
            if (!receiverRegistered) {
                IntentFilter filter = new IntentFilter();
                // The flag is set before registering, so if registration throws, later calls still
                // skip it; the exception is only printed.
                receiverRegistered = true;
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                appContext.registerReceiver(networkReceiver, filter);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the flag before unregistering so that registerNetworkReceiver can register the
     * receiver again later.
     */
    public static void unregisterNetworkReceiver(ServerCheckManager serverCheckManager) {
        if (serverCheckManager.networkReceiver != null && serverCheckManager.receiverRegistered) {
            serverCheckManager.receiverRegistered = false;
            serverCheckManager.appContext.unregisterReceiver(serverCheckManager.networkReceiver);
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Filled only by the old user tag branch, but kept between broadcasts and passed to the
         * two table branches as well.
         */
        public String userTag;

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                return;
            }

            ConnectivityManager connectionManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A missing timestamp reads as 0, so the first broadcast passes the check.
            long lastTime = prefs.getLong(UP_TAG_REPEAT, 0);
            long curTime = System.currentTimeMillis();
            // Example: last 10000, now 13000, gap 3000 is under 5000, so 13000 is saved and the
            // event dropped; each dropped event moves the window, so broadcasts that keep arriving
            // within 5 seconds of each other are all dropped.
            if (curTime - lastTime < 5000) {
                prefs.edit().putLong(UP_TAG_REPEAT, curTime).commit();
                return;
            }
            prefs.edit().putLong(UP_TAG_REPEAT, curTime).commit();
            if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
                String type = prefs.getString(CHECK_SERVER_TYPE, null);
                // The stored type wins; the field is only the fallback when nothing is stored.
                serverType = (type == null ? serverType : type);
                if (StringChecks.isEmpty(serverType)) {
                    return;
                }
                if (serverType.equals("check_usertag_olduser")) {
                    String oldUserMessage = prefs.getString("old_user_msg", null);
                    userTag = null;
                    if (!StringChecks.isEmpty(oldUserMessage)) {
                        // 老用户信息以"%26"分隔，第一段为tag
                        String[] segments = oldUserMessage.split("%26");
                        // For a message "abc%26x" the tag is "abc"; a message without the
                        // separator leaves the tag null, and the task below still starts with it.
                        if (segments.length > 1) {
                            userTag = segments[0];
                        }
                        OldUserTagTask oldUserTagTask = new OldUserTagTask(ServerCheckManager.this, context, userTag);
                        new Thread(oldUserTagTask).start();
                    }
                } else if (serverType.equals("check_usertag_newuser")) {
                    NewUserTagTask newUserTagTask = new NewUserTagTask(ServerCheckManager.this);
                    new Thread(newUserTagTask).start();
                } else if (serverType.equals("check_usertable_olduser")) {
                    String productId = prefs.getString("product_id", null);

                    String androidId = Settings.Secure.getString(appContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // Placeholder id sent when the platform returns no Android id.
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = "UNABLE-TO-RETRIEVE";
                    }
                    UserTableUploadTask task = new UserTableUploadTask(ServerCheckManager.this,
                            appContext,
                            productId,
                            StringUtils.toString(androidId),
                            userTag,
                            new UserTableCallback() {

                                @Override
                                public void OnUserTableSuccess(int code, String response) {
                                    // Clears only the field; the stored preference, read first on
                                    // the next event, is left as it is.
                                    ServerCheckManager.this.serverType = null;
                                    unregisterNetworkReceiver(ServerCheckManager.this);
                                }

                                @Override
                                public void OnUserTabelFailed(int code, String response) {
                                    // On failure the type is kept, so a later registration retries
                                    // the same branch.
                                    unregisterNetworkReceiver(ServerCheckManager.this);
                                }
                            });
                    new Thread(task).start();
                } else if (serverType.equals("check_usertag_usertable_olduser")) {
                    OldUserTableTagTask task = new OldUserTableTagTask(ServerCheckManager.this, appContext,
                            userTag);
                    new Thread(task).start();
                }

            }
        }
    }
}
