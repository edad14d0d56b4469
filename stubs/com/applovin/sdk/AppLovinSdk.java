// Stand-in for AppLovin's SDK entry (ad service SDK, not served by any registry): keeps the
// mediation provider and whether it was initialized.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    public String mediationProvider;
    public boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public static void initializeSdk(Context context) {
        getInstance(context).initialized = true;
    }
}
