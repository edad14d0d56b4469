package com.cs.bd.ad.params;

import android.content.Context;

import com.cs.bd.ad.manager.AdSdkManager;
import com.cs.bd.ad.sdk.AdmobAdConfig;
import com.cs.bd.ad.sdk.FacebookAdConfig;
import com.cs.bd.ad.sdk.MoPubAdConfig;
import com.cs.bd.ad.sdk.TouTiaoAdCfg;

/** The parameters of one ad load, made by {@link Builder}. */
public class AdSdkParamsBuilder {

    public Context mContext;
    public int mVirtualModuleId;
    public String mBuyuserchannel;
    public Integer mChannel;
    public String mTabCategory;
    public AdSdkManager.ILoadAdvertDataListener mLoadAdvertDataListener;
    public AdSdkManager.IAdControlInterceptor mAdControlInterceptor;
    public int mCdays;
    public AdSet mFilterAdSourceArray;
    public AdSet mSupportAdTypeArray;
    public FacebookAdConfig mFacebookAdConfig;
    public AdmobAdConfig mAdmobAdConfig;
    public MoPubAdConfig mMoPubAdConfig;
    public TouTiaoAdCfg mTouTiaoAdCfg;
    public OuterAdLoader mOuterAdLoader;
    public boolean mApplyAdCache;
    public boolean isChargeLocker;
    public long mTimeOut = 15000L;

    public static class Builder {
        private final AdSdkParamsBuilder params = new AdSdkParamsBuilder();

        public Builder(Context context, int virtualModuleId, String buyuserchannel, Integer channel,
                       String tabCategory, AdSdkManager.ILoadAdvertDataListener listener) {
            params.mContext = context;
            params.mVirtualModuleId = virtualModuleId;
            params.mBuyuserchannel = buyuserchannel;
            params.mChannel = channel;
            params.mTabCategory = tabCategory;
            params.mLoadAdvertDataListener = listener;
        }

        public Builder adControlInterceptor(AdSdkManager.IAdControlInterceptor interceptor) {
            params.mAdControlInterceptor = interceptor;
            return this;
        }

        public Builder cdays(int cdays) {
            params.mCdays = cdays;
            return this;
        }

        public Builder filterAdSourceArray(AdSet set) {
            params.mFilterAdSourceArray = set;
            return this;
        }

        public Builder supportAdTypeArray(AdSet set) {
            params.mSupportAdTypeArray = set;
            return this;
        }

        public Builder facebookAdConfig(FacebookAdConfig config) {
            params.mFacebookAdConfig = config;
            return this;
        }

        public Builder admobAdConfig(AdmobAdConfig config) {
            params.mAdmobAdConfig = config;
            return this;
        }

        public Builder moPubAdConfig(MoPubAdConfig config) {
            params.mMoPubAdConfig = config;
            return this;
        }

        public Builder outerAdLoader(OuterAdLoader loader) {
            params.mOuterAdLoader = loader;
            return this;
        }

        /** Serve the load from the pre-cache when it holds an ad for the module. */
        public Builder applyAdCache(boolean apply) {
            params.mApplyAdCache = apply;
            return this;
        }

        public AdSdkParamsBuilder build() {
            return params;
        }
    }
}
