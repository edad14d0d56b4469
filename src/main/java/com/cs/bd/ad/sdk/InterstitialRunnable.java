/*
 * Builds and starts a MoPub interstitial load, and reports failure directly when the load cannot
 * even begin. It needs an Activity, taken from context itself or else from sdkAdContext. Creating
 * the MoPubInterstitial and starting the load are each wrapped, so any Throwable becomes a -1
 * upload and onFinish(null). Once the load has started, InterstitialListener receives this
 * runnable and reads its fields to settle the request. It shares the same TimeOutGuard, whose
 * hadTimeOut check decides whether a late result is still reported.
 */
package com.cs.bd.ad.sdk;

import android.app.Activity;
import android.content.Context;

import lib.ads.core.manager.ad.util.AdConfigUtils;
import lib.ads.core.mopub.MopubInterstitialLoader;
import lib.ads.core.mopub.custom.CustomInterstitialLoader;
import lib.ads.core.statistics.AdStatistics;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;
import com.cs.bd.utils.TimeOutGuard;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialRunnable implements Runnable {
	public final Context context;

	public final SdkAdContext sdkAdContext;

	public final BaseModuleDataItemBean dataItem;

	public final String placementId;

	public final AdSdkParamsBuilder paramsBuilder;

	/**
	 * Wall-clock milliseconds when the request began; every uploaded result reports
	 * currentTimeMillis minus this value.
	 */
	public final long startTime;

	public final AdControlManager.SdkAdSourceRequestListener requestListener;

	/**
	 * Shared with InterstitialListener; every failure path here checks hadTimeOut and cancels the
	 * guard before reporting.
	 */
	public final TimeOutGuard timeOutGuard;

	/**
	 * Receives the loaded interstitial in InterstitialListener and is the object handed to
	 * onFinish on success.
	 */
	public final SdkAdSourceAdInfoBean adInfo;

	public InterstitialRunnable(SdkAdSourceListener sourceListener, Context context, SdkAdContext sdkAdContext,
			BaseModuleDataItemBean dataItem, 
			String placementId, 
			AdSdkParamsBuilder paramsBuilder, 
			long startTime,
			AdControlManager.SdkAdSourceRequestListener requestListener, 
			TimeOutGuard timeOutGuard, 
			SdkAdSourceAdInfoBean adInfo) {
		this.context = context;
		this.sdkAdContext = sdkAdContext;
		this.dataItem = dataItem;
		this.placementId = placementId;
		this.paramsBuilder = paramsBuilder;
		this.startTime = startTime;
		this.requestListener = requestListener;
		this.timeOutGuard = timeOutGuard;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		// A Context that is itself an Activity is used directly; sdkAdContext is consulted only
		// when it is not.
		Activity targetActivity = (context instanceof Activity) ? ((Activity) context) : null;
		if (targetActivity == null && sdkAdContext != null) {
			targetActivity = sdkAdContext.getActivity();
		}
		// Without an Activity nothing can load, so failure is reported at once, unless the guard
		// already fired; the guard is cancelled first so it does not finish the request again.
		if (targetActivity == null) {
			if (!timeOutGuard.hadTimeOut()) {
				timeOutGuard.cancel();
				AdStatistics.uploadAdLoadResult(context, placementId, paramsBuilder.mTabCategory, -1, dataItem, (System
						.currentTimeMillis() - startTime), paramsBuilder);
				requestListener.onFinish(null);
			}
			return;
		}

		String keyWords = null;
		// Keywords stay null when no MoPub config is supplied, and setKeywords then receives null.
		if (paramsBuilder.mMoPubAdConfig != null) {
			keyWords = paramsBuilder.mMoPubAdConfig.mKeyWords;
		}
		MoPubInterstitial interstitial = null;
		try {
			// Constructor errors are caught as Throwable and leave interstitial null, handled just
			// below.
			interstitial = new MoPubInterstitial(targetActivity, placementId);
		} catch (Throwable e) {
		}

		// Only a constructor that threw leaves this null, so this path reports the same -1 failure
		// as the missing-Activity case.
		if (interstitial == null) {
			if (!timeOutGuard.hadTimeOut()) {
				timeOutGuard.cancel();
				AdStatistics.uploadAdLoadResult(context, placementId, paramsBuilder.mTabCategory,
						-1, dataItem,
						(System.currentTimeMillis() - startTime),
						paramsBuilder);
				requestListener.onFinish(null);
			}
			return;
		}

		interstitial.setKeywords(keyWords);
		// Installed before the load is started, so the load's callbacks reach
		// InterstitialListener.
		interstitial.setInterstitialAdListener(new InterstitialListener(this));
		// The loader is chosen per item: CustomInterstitialLoader when AdConfigUtils allows a
		// custom load for this context and dataItem, otherwise MopubInterstitialLoader. A
		// Throwable from either is reported as a -1 failure unless the guard already fired.
		try {
			(AdConfigUtils.isCustomInterstitialLoad(context,
					dataItem) ? new CustomInterstitialLoader(
					context, dataItem) : new MopubInterstitialLoader()).loadInterstitial(interstitial);
		} catch (Throwable e) {
			if (!timeOutGuard.hadTimeOut()) {
				timeOutGuard.cancel();
				AdStatistics.uploadAdLoadResult(context, placementId, paramsBuilder.mTabCategory,
						-1, dataItem,
						(System.currentTimeMillis() - startTime),
						paramsBuilder);
				requestListener
						.onFinish(null);
			}
		}
	}
}
