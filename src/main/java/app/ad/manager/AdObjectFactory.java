package app.ad.manager;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cs.bd.ad.bean.AdInfoBean;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import app.ad.bean.AdObject;

/** Turns an ad object of a network (or an offline ad) into an AdObject of its kind. */
public class AdObjectFactory {
    public static final int TYPE_OFFLINE = 65;
    public static final int TYPE_FB_BANNER = 18;
    public static final int TYPE_FB_INTERSTITIAL = 19;
    public static final int TYPE_MOPUB_BANNER = 50;
    public static final int TYPE_MOPUB_INTERSTITIAL = 51;
    public static final int TYPE_ADMOB_REWARDED_VIDEO = 39;
    public static final int TYPE_TT_BANNER = 70;
    public static final int TYPE_TT_INTERSTITIAL = 71;
    public static final int TYPE_TT_FULL_SCREEN_VIDEO = 72;
    public static final int TYPE_TT_NATIVE = 73;
    public static final int TYPE_TT_REWARD_VIDEO = 74;
    public static final int TYPE_TT_SPLASH = 75;
    public static final int TYPE_TT_EXPRESS = 76;

    private static final Object[][] TYPES = {
            {AdInfoBean.class, TYPE_OFFLINE},
            {com.facebook.ads.AdView.class, TYPE_FB_BANNER},
            {com.facebook.ads.InterstitialAd.class, TYPE_FB_INTERSTITIAL},
            {MoPubView.class, TYPE_MOPUB_BANNER},
            {MoPubInterstitial.class, TYPE_MOPUB_INTERSTITIAL},
            {RewardedVideoAd.class, TYPE_ADMOB_REWARDED_VIDEO},
            {TTBannerAd.class, TYPE_TT_BANNER},
            {TTInteractionAd.class, TYPE_TT_INTERSTITIAL},
            {TTFullScreenVideoAd.class, TYPE_TT_FULL_SCREEN_VIDEO},
            {TTNativeAd.class, TYPE_TT_NATIVE},
            {TTRewardVideoAd.class, TYPE_TT_REWARD_VIDEO},
            {TTSplashAd.class, TYPE_TT_SPLASH},
            {TTNativeExpressAd.class, TYPE_TT_EXPRESS},
    };

    /** null for an object of no known kind. */
    public static AdObject create(Object ad) {
        for (Object[] type : TYPES) {
            if (((Class<?>) type[0]).isInstance(ad)) return new AdObject((Integer) type[1]);
        }
        return null;
    }
}
