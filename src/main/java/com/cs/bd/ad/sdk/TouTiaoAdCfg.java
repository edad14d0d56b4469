package com.cs.bd.ad.sdk;

/** A caller's Toutiao options: whether banners and interstitials load as express (template) ads. */
public class TouTiaoAdCfg {
    public boolean useBannerAdExpress;
    public boolean useInterstitialAdExpress;

    public boolean isUseBannerAdExpress() {
        return useBannerAdExpress;
    }

    public boolean isUseInterstitialAdExpress() {
        return useInterstitialAdExpress;
    }
}
