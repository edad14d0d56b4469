/*
 * Tracks which activities are currently resumed by turning Application lifecycle callbacks into
 * intents and counting them in a receiver. register creates the receiver, registers it for ACTION,
 * then installs callbacks that send an intent on resume, pause, stop and destroy through the
 * manager from TtNativeAdHelper. Each intent carries the lifecycle code, a per-instance key and
 * two flags. onReceive filters those intents, and handleLifeEvent adds a key on resume and removes
 * it on pause. mActivePaths therefore holds keys resumed but not yet paused, and isBusy reads that
 * set together with mEventReceived.
 */
package com.cs.bd.dalnetro.core.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.lucky.dog.core.resources.lifecycle.LifecycleCallbacks;

import app.broadcast.local.TtNativeAdHelper;

import flow.frame.receiver.BaseReceiver;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description: 用于监听App相关Activity的生命周期
 */
public class ActivityLifeReceiver extends BaseReceiver {

    /**
     * The action is the canonical class name plus ".ACTION"; the sender and this receiver's
     * constructor both use this constant, so they match.
     */
    public final static String ACTION = ActivityLifeReceiver.class.getCanonicalName() +
            ".ACTION";

    private final static String KEY_PATH = "path";

    private final static String KEY_LIFE = "life";

    /**
     * Lifecycle codes start at 1; onReceive drops any code below ON_RESUME, including the -1
     * default used when the extra is missing.
     */
    public static final int ON_RESUME = 1;

    public static final int ON_PAUSE = 2;

    public static final int ON_STOP = 3;

    public static final int ON_DESTROY = 4;

    /**
     * Keys of activities resumed and not yet paused; the synchronized wrapper makes each single
     * add, remove and isEmpty call lock on the set.
     */
    public final Set<String> mActivePaths = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Becomes true on the first accepted event and is never reset here; volatile so isBusy on
     * another thread sees the write.
     */
    public volatile boolean mEventReceived;

    public ActivityLifeReceiver() {
        super("ActivityLifeReceiver", ACTION);
    }

    /** Registers a receiver on the local bus and the callbacks that feed it; returns the receiver. */
    public static ActivityLifeReceiver register(Application application, boolean fromClient) {
        ActivityLifeReceiver receiver = new ActivityLifeReceiver();
        receiver.register(application);
        registerLifecycleCallbacks(application, fromClient);
        return receiver;
    }

    /**
     * Returns the callbacks so a caller can unregister them later. Only resume, pause, stop and
     * destroy are overridden here, and each passes the same application, fromClient value and
     * activity finishing state.
     */
    public static LifecycleCallbacks registerLifecycleCallbacks(final Application application,
            final boolean fromClient) {
        LifecycleCallbacks callbacks = new LifecycleCallbacks() {

            @Override
            public void onActivityResumed(Activity activity) {
                String path = getActivityKey(activity);
                sendLifeBroadcast(application, ON_RESUME, path, fromClient, activity.isFinishing());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String path = getActivityKey(activity);
                sendLifeBroadcast(application, ON_PAUSE, path, fromClient, activity.isFinishing());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                String path = getActivityKey(activity);
                sendLifeBroadcast(application, ON_STOP, path, fromClient, activity.isFinishing());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                String path = getActivityKey(activity);
                sendLifeBroadcast(application, ON_DESTROY, path, fromClient, activity.isFinishing());
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
        return callbacks;
    }

    public static void sendLifeBroadcast(
            Context context,
            int life,
            String path,
            boolean fromClient,
            boolean isFinishing) {
        // The receiver reads back these same four extra names; a missing life extra reads as -1
        // and is dropped.
        Intent intent = new Intent(ActivityLifeReceiver.ACTION);
        intent.putExtra(KEY_LIFE, life);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra("from_client", fromClient);
        intent.putExtra("is_finishing", isFinishing);
        TtNativeAdHelper.getManager(context, false).send(intent);
    }

    /**
     * Class name plus hash code, for example "a.b.MainActivity_1234", so two live instances of one
     * activity class get different keys unless their hashes collide.
     */
    public static String getActivityKey(Activity activity) {
        return activity.getClass().getCanonicalName() + "_" + activity.hashCode();
    }

    /**
     * Trace: with no events yet the flag is false, so busy; after A resumes the set has A, so
     * busy; after A pauses the set is empty and the flag true, so idle.
     */
    public boolean isBusy() {
        // 正在显示的Activity为0 且 已经收到过事件时才视为空闲
        return !mActivePaths.isEmpty() || !mEventReceived;
    }

    /**
     * Stop and destroy codes leave the set unchanged, as do fromClient and isFinishing. Pausing a
     * key that is not in the set does nothing, and resuming one twice keeps a single entry.
     */
    public void handleLifeEvent(int life, String path, boolean fromClient, boolean isFinishing) {
        if (ActivityLifeReceiver.ON_RESUME == life) {
            mActivePaths.add(path);
        } else if (ActivityLifeReceiver.ON_PAUSE == life) {
            mActivePaths.remove(path);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int life = intent.getIntExtra(KEY_LIFE, -1);
        String path = intent.getStringExtra(KEY_PATH);
        boolean fromClient = intent.getBooleanExtra("from_client", false);
        boolean isFinishing = intent.getBooleanExtra("is_finishing", false);
        // Both checks must pass before the flag is set, so a malformed intent never marks the
        // receiver as having seen events.
        if (life >= ON_RESUME && !TextUtils.isEmpty(path)) {
            mEventReceived = true;
            handleLifeEvent(life, path, fromClient, isFinishing);
        }
    }
}
