package app;

import android.app.Activity;
import android.app.Application;

import com.cs.bd.ad.AdSdkApi;

import app.core.resources.AppLog;
import app.lucky.dog.core.resources.lifecycle.LifecycleCallbacks;

/** The app-level ad layer's settings and start: keeps the params, tracks the foreground Activity, starts the ad SDK. */
public class AdEnvironment {
    public static AdParams params;

    public static void init(Application application, AdParams adParams) {
        params = adParams;
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                AppLog.currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (AppLog.currentActivity == activity) AppLog.currentActivity = null;
            }
        });
        AdSdkApi.initSDK(application, adParams.appId, adParams.adType);
    }
}
