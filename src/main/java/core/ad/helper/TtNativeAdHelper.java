package core.ad.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TtNativeAdHelper {

    /** The app's in-process broadcast bus; every caller gets the same one. */
    public static LocalBroadcastManager getBroadcastManager(Context context, boolean unused) {
        return LocalBroadcastManager.getInstance(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
