package com.cs.bd.ad.http.bean;

import com.cs.bd.ad.bean.AdInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one virtual ad module: which network (data source) and ad style it loads, its
 * placement ids, its pre-cache slot and refresh times, or its offline ads.
 */
public class BaseModuleDataItemBean {
    public static final int SOURCE_OFFLINE = 0;
    public static final int SOURCE_FACEBOOK = 2;
    public static final int SOURCE_ADMOB = 8;
    public static final int SOURCE_MOPUB = 39;
    public static final int SOURCE_TOUTIAO = 69;

    public static final int STYLE_BANNER = 1;
    public static final int STYLE_INTERSTITIAL = 2;
    public static final int STYLE_FULL_SCREEN_VIDEO = 3;
    public static final int STYLE_NATIVE = 4;
    public static final int STYLE_REWARD_VIDEO = 5;
    public static final int STYLE_SPLASH = 6;
    public static final int STYLE_BANNER_300_250 = 7;

    private final int virtualModuleId, advDataSource, onlineAdvType, adCacheFlag;
    private final int refreshDuration, diluteRefreshDuration, isVideo;
    private final boolean customInterstitial;
    private final String statistics105Remark;
    private final String[] fbIds;
    private final List<AdInfoBean> offlineAds = new ArrayList<>();

    public BaseModuleDataItemBean(JSONObject json) {
        virtualModuleId = json.optInt("vmId");
        advDataSource = json.optInt("source");
        onlineAdvType = json.optInt("style");
        adCacheFlag = json.optInt("cacheFlag");
        refreshDuration = json.optInt("refresh");
        diluteRefreshDuration = json.optInt("diluteRefresh");
        isVideo = json.optInt("isVideo");
        customInterstitial = json.optBoolean("customInterstitial");
        statistics105Remark = json.optString("remark");
        JSONArray ids = json.optJSONArray("ids");
        fbIds = new String[ids == null ? 0 : ids.length()];
        for (int i = 0; i < fbIds.length; i++) fbIds[i] = ids.optString(i);
        JSONArray ads = json.optJSONArray("ads");
        for (int i = 0; ads != null && i < ads.length(); i++) offlineAds.add(new AdInfoBean(ads.optJSONObject(i)));
    }

    public static boolean isBannerAd(BaseModuleDataItemBean bean) {
        return bean.onlineAdvType == STYLE_BANNER;
    }

    public static boolean isBannerAd300_250(BaseModuleDataItemBean bean) {
        return bean.onlineAdvType == STYLE_BANNER_300_250;
    }

    public static boolean isInterstitialAd(BaseModuleDataItemBean bean) {
        return bean.onlineAdvType == STYLE_INTERSTITIAL;
    }

    public boolean isSdkOnlineAdType() {
        return advDataSource != SOURCE_OFFLINE;
    }

    public int getVirtualModuleId() {
        return virtualModuleId;
    }

    public int getAdvDataSource() {
        return advDataSource;
    }

    public int getOnlineAdvType() {
        return onlineAdvType;
    }

    public int getAdCacheFlag() {
        return adCacheFlag;
    }

    public String[] getFbIds() {
        return fbIds;
    }

    public int getRefreshDuration() {
        return refreshDuration;
    }

    public int getDiluteRefreshDuration() {
        return diluteRefreshDuration;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public boolean isCustomInterstitial() {
        return customInterstitial;
    }

    public String getStatistics105Remark() {
        return statistics105Remark;
    }

    public List<AdInfoBean> getOfflineAds() {
        return offlineAds;
    }
}
