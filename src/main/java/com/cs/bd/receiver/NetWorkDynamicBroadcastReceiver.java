package com.cs.bd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cs.bd.utils.NetworkUtils;

import java.util.List;

/** Registered in code for connectivity changes; tells each listener whether the network is up. */
public class NetWorkDynamicBroadcastReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void onNetworkChanged(boolean connected);
    }

    public static final Object lock = new Object();
    public static List<NetworkListener> listeners;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetworkUtils.isNetworkOK(context);
        List<NetworkListener> current;
        synchronized (lock) {
            current = listeners;
        }
        if (current == null) return;
        for (NetworkListener listener : current) {
            listener.onNetworkChanged(connected);
        }
    }
}
