/*
 * Starts an AdMob rewarded video load. The rewarded video object comes from MobileAds for
 * appContext, and it gets a RewardedVideoListener bound to this runnable before loadAd is called.
 * The request is built from the params builder and admob config, with mediation placements added
 * by MediationHelper. The listener reads the fields back: its load and fail paths upload results
 * with tabCategory and startTime, then pass adIds, index, adInfo and admobConfig to
 * sourceListener.
 */
package com.cs.bd.ad.sdk;

import android.content.Context;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mediation.MediationHelper;

public class RewardedVideoRunnable implements Runnable {
	public final SdkAdSourceListener sourceListener;

	/**
	 * Used only to obtain the rewarded video instance; context, kept separately, is what the
	 * listener passes on for statistics and for the next load call.
	 */
	public final Context appContext;

	public final String placementId;

	public final BaseModuleDataItemBean dataItem;

	public final Context context;

	public final SdkAdSourceAdInfoBean adInfo;

	public final AdmobAdConfig admobConfig;

	public final int index;

	public final String[] adIds;

	public final AdSdkParamsBuilder paramsBuilder;

	public final String tabCategory;

	public final long startTime;

	public final AdControlManager.SdkAdSourceRequestListener requestListener;

	public RewardedVideoRunnable(SdkAdSourceListener sourceListener, Context appContext, Context context,
			String placementId, 
			String tabCategory, 
			BaseModuleDataItemBean dataItem, 
			long startTime, 
			AdSdkParamsBuilder paramsBuilder,
			String[] adIds, 
			int index, 
			SdkAdSourceAdInfoBean adInfo, 
			AdmobAdConfig admobConfig, 
			AdControlManager.SdkAdSourceRequestListener requestListener) {
		this.sourceListener = sourceListener;
		this.appContext = appContext;
		this.context = context;
		this.placementId = placementId;
		this.tabCategory = tabCategory;
		this.dataItem = dataItem;
		this.startTime = startTime;
		this.paramsBuilder = paramsBuilder;
		this.adIds = adIds;
		this.index = index;
		this.adInfo = adInfo;
		this.admobConfig = admobConfig;
		this.requestListener = requestListener;
	}

	@Override
	public void run() {
		// The listener is bound to this exact instance, so callbacks can hand the same rewarded
		// video object to the request listener.
		RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(appContext);
		rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoListener(this, rewardedVideoAd));
		AdRequest.Builder adRequestBuilder = AdmobAdConfig.getAdRequestBuilder(paramsBuilder, admobConfig);
		// Applied to the builder before build(), so the placements become part of the built
		// request.
		MediationHelper.setRewardVideoVunglePlacements(adRequestBuilder);
		// placementId is passed to loadAd as the ad unit id.
		rewardedVideoAd.loadAd(placementId, adRequestBuilder.build());
	}
}
