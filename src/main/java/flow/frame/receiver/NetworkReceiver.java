package flow.frame.receiver;

import android.content.Context;
import android.content.Intent;

import core.ad.helper.TtNativeAdHelper;

public class NetworkReceiver extends BaseReceiver {
    public static final String TAG = NetworkReceiver.class.getSimpleName();

    public NetworkReceiver() {
        super(TAG, "android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the current connection state, not data from the intent, so repeated broadcasts
        // can pass the same value twice.
        boolean connected = TtNativeAdHelper.isNetworkConnected(context);
        onConnectivityChanged(context, connected);
    }

    /**
     * No-op hook for subclasses.
     */
    public void onConnectivityChanged(Context context, boolean connected) {
    }

}
