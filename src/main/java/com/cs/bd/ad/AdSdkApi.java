package com.cs.bd.ad;

import android.content.Context;
import android.widget.Toast;

import com.cs.bd.ad.avoid.ref.AvoidManager;
import com.cs.bd.ad.bean.AdInfoBean;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.manager.AdSdkManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;

import ad.cache.AdCacheManager;
import ad.gdt.GdtInterstitialOutOpt;
import ad.gdt.GdtRewardOutOpt;
import ad.toutiao.TtRewardOutOpt;
import ad.toutiao.TtTemplateInterstitialOutOpt;
import lib.ads.common.SdkContext;
import lib.ads.config.AdRegistry;
import lib.ads.core.statistics.AdStatistics;

/** The ad SDK's public calls. */
public class AdSdkApi {

    /**
     * Starts the SDK: keeps the app id and the product's ad type (which picks the pre-cache sizes),
     * starts the no-ad status refresh and the pre-cache, and gives the out-ad plug-ins to the registry.
     */
    public static void initSDK(Context context, String appId, String adType) {
        SdkContext.context = context.getApplicationContext();
        AdRegistry.getInstance().addOpts(new GdtInterstitialOutOpt(), new GdtRewardOutOpt(), new TtRewardOutOpt(), new TtTemplateInterstitialOutOpt());
        AdSdkManager.getInstance().init(appId, adType);
        AvoidManager.getInstance(context);
        AdCacheManager.getInstance(context);
    }

    /** Loads one ad for the params' virtual module; the result reaches the params' listener. */
    public static void loadAdBean(AdSdkParamsBuilder params) {
        AdControlManager.getInstance(params.mContext).loadAd(params);
    }

    /**
     * The click on an offline ad: a 105 record ("ad_click", position = the ad's key, associated
     * object = its index, remark = its name) and, if asked, a toast with the ad's name. The last flag
     * is not used by this SDK.
     */
    public static void clickAdvertWithToast(Context context, AdInfoBean adInfo, String index, String key,
                                            boolean showToast, boolean unused) {
        if (adInfo == null) return;
        AdStatistics.uploadAdClick(context, key, index, adInfo.getName());
        if (showToast) Toast.makeText(context, adInfo.getName(), Toast.LENGTH_SHORT).show();
    }

    /** Whether the SDK's servers are the test ones (the reward module's setting). */
    public static volatile boolean testServer;

    public static void setTestServer(boolean test) {
        testServer = test;
    }
}
