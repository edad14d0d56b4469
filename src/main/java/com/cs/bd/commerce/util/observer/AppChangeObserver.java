/*
 * Turns the system's package added, removed and replaced broadcasts into callbacks on registered
 * listeners, through one shared instance. The first accepted listener registers a single receiver
 * on the application context. The static receiver hands each matching broadcast to the current
 * instance, which picks the callback by action and calls it on every listener in a snapshot of the
 * list. mLock guards the list for register, unregister, clear and snapshot. onDestroy unregisters
 * the receiver, empties the list and drops the instance; broadcasts are then ignored until a new
 * instance exists.
 */
package com.cs.bd.commerce.util.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听apk安装和卸载变化
 * <br>功能简述:监听apk安装和卸载变化
 */
public class AppChangeObserver {
    /**
     * Because this is true, each accepted registerListener call makes sure the receiver is
     * registered.
     */
    public static final boolean IS_DYNAMIC_REGISTER = true;

    /**
     * 监听者列表
     */
    public ArrayList<OnAppChangedListener> mListeners = new ArrayList<OnAppChangedListener>();
    /**
     * 注册、解注册、通知等互斥锁
     */
    public byte[] mLock = new byte[0];

    /**
     * The receiver delivers only to this instance; while it is null, broadcasts are dropped.
     */
    public static AppChangeObserver sInstance;
    public Context mContext;
    /**
     * Non-null only while registered with mContext, so repeated register or unregister calls act
     * once.
     */
    public AppChangedReceiver mReceiver;

    public AppChangeObserver(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 获取apk变化监测器单例实例
     */
    public static AppChangeObserver getInstance(Context context) {
        // Created on the first call; later calls return the same instance whatever context they
        // pass.
        if (sInstance == null) {
            sInstance = new AppChangeObserver(context);
        }
        return sInstance;
    }

    public static void onDestroy() {
        if (sInstance != null) {
            sInstance.unregisterReceiver();
            sInstance.clearListeners();
            sInstance = null;
        }
    }

    /**
     * Any action other than these three is ignored.
     */
    private void onReceive(String action, String pkgName) {
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            notifyAppUninstalled(pkgName);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            notifyAppReplaced(pkgName);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            notifyAppInstalled(pkgName);
        }
    }

    /**
     * 清除所有监听者
     *
     * @Title: clearListeners
     */
    public void clearListeners() {
        synchronized (mLock) {
            mListeners.clear();
        }
    }

    /**
     * 注册监听者
     *
     * @param listener
     * @Title: registerListener
     */
    public void registerListener(OnAppChangedListener listener) {
        if (listener == null) {
            return;
        }
        // This runs even for a listener already in the list; registerReceiver returns early once
        // mReceiver is set.
        if (IS_DYNAMIC_REGISTER) {
            registerReceiver();
        }
        synchronized (mLock) {
            boolean find = false;
            // Duplicates are found by identity, so one object added twice gets one callback per
            // event, while distinct objects that are equal are both kept.
            for (OnAppChangedListener registered : mListeners) {
                if (registered == listener) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                mListeners.add(listener);
            }
        }
    }

    /**
     * 解注册监听者
     *
     * @param listener
     * @Title: unregisterListener
     */
    public void unregisterListener(OnAppChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mLock) {
            // ArrayList.remove matches by equals and removes the first match; a listener not in
            // the list changes nothing.
            mListeners.remove(listener);
        }
    }

    private void notifyAppUninstalled(String pkgName) {
        // Looping over a copy lets a callback register or unregister listeners without a
        // ConcurrentModificationException, and callbacks run without holding mLock.
        List<OnAppChangedListener> listeners = getListenersCopy();
        for (OnAppChangedListener listener : listeners) {
            if (listener != null) {
                listener.onAppUninstalled(pkgName);
            }
        }
    }

    private void notifyAppReplaced(String pkgName) {
        List<OnAppChangedListener> listeners = getListenersCopy();
        for (OnAppChangedListener listener : listeners) {
            if (listener != null) {
                listener.onAppReplaced(pkgName);
            }
        }
    }

    private void notifyAppInstalled(String pkgName) {
        List<OnAppChangedListener> listeners = getListenersCopy();
        for (OnAppChangedListener listener : listeners) {
            if (listener != null) {
                listener.onAppInstalled(pkgName);
            }
        }
    }

    private void registerReceiver() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new AppChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // These broadcasts carry a package URI, and a filter with actions but no data scheme would
        // not match them.
        filter.addDataScheme("package");
        mContext.registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        if (mReceiver == null) {
            return;
        }
        mContext.unregisterReceiver(mReceiver);
        // Clearing the field lets a later registerListener register a fresh receiver.
        mReceiver = null;
    }

    /**
     * 获取线程安全的listeners的副本列表
     */
    private List<OnAppChangedListener> getListenersCopy() {
        synchronized (mLock) {
            // The clone is shallow: a new list holding the same listener objects.
            return (ArrayList<OnAppChangedListener>) mListeners.clone();
        }
    }

    /**
     * 监听Apk安装和卸载的广播接收器
     */
    public static class AppChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null || sInstance == null) {
                return;
            }
            String action = intent.getAction();
            // For the data URI package:com.example.app, getSchemeSpecificPart returns
            // com.example.app.
            String pkgName = intent.getData().getSchemeSpecificPart();
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action) ||
                    Intent.ACTION_PACKAGE_REPLACED.equals(action) ||
                    Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                sInstance.onReceive(action, pkgName);

            }
        }
    }

    /**
     * apk状态变化监听器
     */
    public interface OnAppChangedListener {

        /**
         * @Title: 新app安装
         */
        public void onAppInstalled(String pkgName);

        /**
         * @Title: app 变化
         */
        public void onAppReplaced(String pkgName);

        /**
         * @Title: app 卸载
         */
        public void onAppUninstalled(String pkgName);

    }
}
