package com.cs.bd.commerce.util.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听网络连接变化
 * <br>Tells listeners when the network, or Wi-Fi, comes up or goes down.
 */
public class NetStateObserver {

    public interface OnNetStateChangeListener {
        void onNetStateChanged(boolean isNetOk);

        void onWifiStateChanged(boolean isWifiOk);
    }

    private static NetStateObserver sInstance;

    private final Context mContext;
    private final List<OnNetStateChangeListener> mListeners = new ArrayList<>();
    private boolean mNetOk;
    private boolean mWifiOk;

    private NetStateObserver(Context context) {
        mContext = context.getApplicationContext();
        readState();
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onConnectivityChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized NetStateObserver getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetStateObserver(context);
        }
        return sInstance;
    }

    public void registerListener(OnNetStateChangeListener listener) {
        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    private void readState() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        mNetOk = info != null && info.isConnected();
        mWifiOk = mNetOk && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void onConnectivityChanged() {
        boolean netOk = mNetOk;
        boolean wifiOk = mWifiOk;
        readState();
        List<OnNetStateChangeListener> listeners;
        synchronized (mListeners) {
            listeners = new ArrayList<>(mListeners);
        }
        for (OnNetStateChangeListener listener : listeners) {
            if (netOk != mNetOk) {
                listener.onNetStateChanged(mNetOk);
            }
            if (wifiOk != mWifiOk) {
                listener.onWifiStateChanged(mWifiOk);
            }
        }
    }
}
