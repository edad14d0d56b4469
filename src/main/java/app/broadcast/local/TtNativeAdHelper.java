package app.broadcast.local;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Sends on the app's local broadcast bus, the one BaseReceiver registers on. */
public class TtNativeAdHelper {

    private final LocalBroadcastManager manager;

    private TtNativeAdHelper(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static TtNativeAdHelper getManager(Context context, boolean unused) {
        return new TtNativeAdHelper(core.ad.helper.TtNativeAdHelper.getBroadcastManager(context, unused));
    }

    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
