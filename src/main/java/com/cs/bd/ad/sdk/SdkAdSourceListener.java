package com.cs.bd.ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdControlManager.SdkAdSourceRequestListener;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.adsrc.AdSrcCfg;
import com.cs.bd.ad.sdk.adsrc.IAdLoadListener;
import com.cs.bd.ad.sdk.adsrc.toutiao.TTBannerLoader;
import com.cs.bd.ad.sdk.adsrc.toutiao.TTInterstitialLoader;
import com.cs.bd.ad.sdk.adsrc.toutiao.TTInterstitialVideoLoader;
import com.cs.bd.ad.sdk.adsrc.toutiao.TTLoader;
import com.cs.bd.ad.sdk.adsrc.toutiao.TTNativeLoader;
import com.cs.bd.ad.sdk.adsrc.toutiao.TTRewardVideoLoader;
import com.cs.bd.ad.sdk.adsrc.toutiao.TTSplashLoader;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;
import com.cs.bd.utils.TimeOutGuard;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Collections;
import java.util.List;

import lib.ads.core.statistics.AdStatistics;

/**
 * The network loaders' hub: starts the load of a module on its network (MoPub banner or interstitial
 * with a time limit, AdMob rewarded videos one id after another, Facebook on a looper thread of its
 * own with a time limit, Toutiao by ad style) and reports the one result to the request listener.
 */
public class SdkAdSourceListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(AdSdkParamsBuilder params, BaseModuleDataItemBean bean, SdkAdSourceRequestListener listener) {
        Context context = params.mContext;
        String[] ids = bean.getFbIds();
        String placementId = ids.length > 0 ? ids[0] : null;
        String adKey = bean.getVirtualModuleId() + "_" + placementId;
        switch (bean.getAdvDataSource()) {
            case BaseModuleDataItemBean.SOURCE_MOPUB:
                TimeOutGuard guard = new TimeOutGuard();
                long start = System.currentTimeMillis();
                guard.start(params.mTimeOut, timeOutTask(params, bean, placementId, start, listener), mainHandler);
                mainHandler.post(BaseModuleDataItemBean.isInterstitialAd(bean)
                        ? new InterstitialRunnable(this, context, new SdkAdContext(context), bean, placementId, params,
                                start, listener, guard, new SdkAdSourceAdInfoBean())
                        : new BannerRunnable(context, placementId, 0, adKey, params, bean, null, listener, guard, start));
                break;
            case BaseModuleDataItemBean.SOURCE_ADMOB:
                loadAdmobRewardedVideo(context, ids, -1, bean, new SdkAdSourceAdInfoBean(), params.mTabCategory,
                        params.mAdmobAdConfig, params, listener);
                break;
            case BaseModuleDataItemBean.SOURCE_FACEBOOK:
                new Thread(new SdkAdLooperRunnable(this, -1, params, context, placementId, bean, listener, ids, adKey,
                        params.mFacebookAdConfig), "fb-ad-loader").start();
                break;
            case BaseModuleDataItemBean.SOURCE_TOUTIAO:
                loadToutiao(params, bean, placementId, listener);
                break;
            default:
                listener.onFinish(null);
        }
    }

    private TimeOutGuard.TimeOutTask timeOutTask(final AdSdkParamsBuilder params, final BaseModuleDataItemBean bean,
                                                 final String placementId, final long start,
                                                 final SdkAdSourceRequestListener listener) {
        return new TimeOutGuard.TimeOutTask() {
            @Override
            public void onTimeOut() {
                uploadResult(params, bean, placementId, -2, start);
                listener.onFinish(null);
            }
        };
    }

    private static void uploadResult(AdSdkParamsBuilder params, BaseModuleDataItemBean bean, String placementId,
                                     int result, long start) {
        AdStatistics.uploadAdLoadResult(params.mContext, placementId, params.mTabCategory, result, bean,
                System.currentTimeMillis() - start, params);
    }

    /** Loads adIds[index + 1] on the main thread; after the last id the chain finishes with what it got. */
    public void loadAdmobRewardedVideo(Context context, String[] adIds, int index, BaseModuleDataItemBean bean,
                                       SdkAdSourceAdInfoBean info, String tabCategory, AdmobAdConfig config,
                                       AdSdkParamsBuilder params, SdkAdSourceRequestListener listener) {
        int next = index + 1;
        if (next >= adIds.length) {
            listener.onFinish(info);
            return;
        }
        mainHandler.post(new RewardedVideoRunnable(this, context.getApplicationContext(), context, adIds[next],
                tabCategory, bean, System.currentTimeMillis(), params, adIds, next, info, config, listener));
    }

    /**
     * Loads adIds[index + 1] as a Facebook banner or interstitial, answered on the handler's looper
     * thread; a failure moves on to the next id. The looper is quit once the chain ends.
     */
    public void loadFacebookAd(final Context context, final AdSdkParamsBuilder params, final String[] adIds,
                               final int index, final BaseModuleDataItemBean bean, final SdkAdSourceAdInfoBean info,
                               final String adKey, final Handler handler, final TimeOutGuard guard,
                               final FacebookAdConfig config, final SdkAdSourceRequestListener listener) {
        final int next = index + 1;
        if (next >= adIds.length) {
            guard.cancel();
            handler.getLooper().quit();
            if (!guard.hadTimeOut()) listener.onFinish(null);
            return;
        }
        final String placementId = adIds[next];
        final long start = System.currentTimeMillis();
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (guard.hadTimeOut()) {
                    ad.destroy();
                    return;
                }
                guard.cancel();
                info.addAdViewList(placementId, Collections.singletonList(ad));
                uploadResult(params, bean, placementId, 1, start);
                handler.getLooper().quit();
                listener.onFinish(info);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                uploadResult(params, bean, placementId, -1, start);
                loadFacebookAd(context, params, adIds, next, bean, info, adKey, handler, guard, config, listener);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onAdShowed(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onAdClosed(ad);
            }
        };
        Ad ad;
        if (BaseModuleDataItemBean.isInterstitialAd(bean)) {
            InterstitialAd interstitial = new InterstitialAd(context, placementId);
            interstitial.setAdListener(adListener);
            ad = interstitial;
        } else {
            AdView banner = new AdView(context, placementId);
            banner.setAdListener(adListener);
            ad = banner;
        }
        ad.loadAd();
    }

    private void loadToutiao(final AdSdkParamsBuilder params, final BaseModuleDataItemBean bean,
                             final String placementId, final SdkAdSourceRequestListener listener) {
        TTLoader loader;
        switch (bean.getOnlineAdvType()) {
            case BaseModuleDataItemBean.STYLE_BANNER:
            case BaseModuleDataItemBean.STYLE_BANNER_300_250:
                loader = new TTBannerLoader();
                break;
            case BaseModuleDataItemBean.STYLE_INTERSTITIAL:
                loader = new TTInterstitialLoader();
                break;
            case BaseModuleDataItemBean.STYLE_FULL_SCREEN_VIDEO:
                loader = new TTInterstitialVideoLoader();
                break;
            case BaseModuleDataItemBean.STYLE_NATIVE:
                loader = new TTNativeLoader();
                break;
            case BaseModuleDataItemBean.STYLE_REWARD_VIDEO:
                loader = new TTRewardVideoLoader();
                break;
            case BaseModuleDataItemBean.STYLE_SPLASH:
                loader = new TTSplashLoader();
                break;
            default:
                listener.onFinish(null);
                return;
        }
        final long start = System.currentTimeMillis();
        loader.load(new AdSrcCfg(params, bean, placementId), new IAdLoadListener() {
            @Override
            public void onSuccess(List<Object> ads) {
                SdkAdSourceAdInfoBean info = new SdkAdSourceAdInfoBean();
                info.addAdViewList(placementId, ads);
                uploadResult(params, bean, placementId, 1, start);
                listener.onFinish(info);
            }

            @Override
            public void onFail(int code, String message) {
                uploadResult(params, bean, placementId, -1, start);
                listener.onFinish(null);
            }
        });
    }
}
