package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cs.bd.ad.AdSdkApi;

import app.core.resources.AppLog;

/** The app-level ad layer's settings and start: keeps the params, tracks the foreground Activity, starts the ad SDK. */
public class AdEnvironment {
    public static AdParams params;

    public static void init(Application application, AdParams adParams) {
        params = adParams;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                AppLog.currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (AppLog.currentActivity == activity) AppLog.currentActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        AdSdkApi.initSDK(application, adParams.appId, adParams.adType);
    }
}
