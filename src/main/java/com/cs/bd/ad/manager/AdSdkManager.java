package com.cs.bd.ad.manager;

import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

/** The ad SDK's init data (app id, product ad type) and the listener types of a load. */
public class AdSdkManager {

    public interface ILoadAdvertDataListener {
        void onAdInfoFinish(boolean success, AdModuleInfoBean adModuleInfo);

        void onAdImageFinish(AdModuleInfoBean adModuleInfo);

        void onAdFail(int errorCode);

        void onAdClicked(Object ad);

        void onAdShowed(Object ad);

        void onAdClosed(Object ad);
    }

    /** A listener that also hears when a video ad has played to its end (the reward point). */
    public interface IVLoadAdvertDataListener extends ILoadAdvertDataListener {
        void onVideoPlayFinish(Object ad);
    }

    public interface IAdControlInterceptor {
        boolean isLoadAd(BaseModuleDataItemBean bean);
    }

    private static final AdSdkManager instance = new AdSdkManager();

    private String appId;
    private String adType;

    public static AdSdkManager getInstance() {
        return instance;
    }

    public void init(String appId, String adType) {
        this.appId = appId;
        this.adType = adType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdType() {
        return adType;
    }
}
