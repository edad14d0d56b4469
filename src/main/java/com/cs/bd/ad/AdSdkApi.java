package com.cs.bd.ad;

import android.content.Context;

import com.cs.bd.ad.avoid.ref.AvoidManager;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.manager.AdSdkManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;

import ad.cache.AdCacheManager;

/** The ad SDK's public calls. */
public class AdSdkApi {

    /**
     * Starts the SDK: keeps the app id and the product's ad type (which picks the pre-cache sizes),
     * starts the no-ad status refresh and the pre-cache.
     */
    public static void initSDK(Context context, String appId, String adType) {
        AdSdkManager.getInstance().init(appId, adType);
        AvoidManager.getInstance(context);
        AdCacheManager.getInstance(context);
    }

    /** Loads one ad for the params' virtual module; the result reaches the params' listener. */
    public static void loadAdBean(AdSdkParamsBuilder params) {
        AdControlManager.getInstance(params.mContext).loadAd(params);
    }

    /** Whether the SDK's servers are the test ones (the reward module's setting). */
    public static volatile boolean testServer;

    public static void setTestServer(boolean test) {
        testServer = test;
    }
}
