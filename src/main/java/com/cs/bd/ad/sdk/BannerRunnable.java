package com.cs.bd.ad.sdk;

import android.content.Context;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;
import com.cs.bd.utils.TimeOutGuard;
import com.mopub.mobileads.MoPubView;

/** Loads a MoPub banner for one placement; {@link BannerListener} reports the outcome. */
public class BannerRunnable implements Runnable {
    public final Context context;
    public final String placementId;
    public final int index;
    public final String adKey;
    public final AdSdkParamsBuilder paramsBuilder;
    public final BaseModuleDataItemBean dataItem;
    public final String appMonetId;
    public final AdControlManager.SdkAdSourceRequestListener requestListener;
    public final TimeOutGuard timeOutGuard;
    public final long startTime;
    public final SdkAdSourceAdInfoBean adInfo = new SdkAdSourceAdInfoBean();
    public final SdkAdSourceAdInfoBean adViewInfo = new SdkAdSourceAdInfoBean();

    public BannerRunnable(Context context, String placementId, int index, String adKey, AdSdkParamsBuilder paramsBuilder,
                          BaseModuleDataItemBean dataItem, String appMonetId,
                          AdControlManager.SdkAdSourceRequestListener requestListener, TimeOutGuard timeOutGuard, long startTime) {
        this.context = context;
        this.placementId = placementId;
        this.index = index;
        this.adKey = adKey;
        this.paramsBuilder = paramsBuilder;
        this.dataItem = dataItem;
        this.appMonetId = appMonetId;
        this.requestListener = requestListener;
        this.timeOutGuard = timeOutGuard;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        MoPubView banner = new MoPubView(context);
        banner.setAdUnitId(placementId);
        if (paramsBuilder.mMoPubAdConfig != null) banner.setKeywords(paramsBuilder.mMoPubAdConfig.mKeyWords);
        banner.setBannerAdListener(new BannerListener(this));
        banner.loadAd();
    }
}
