/*
 * Listens to an AdMob rewarded video for a RewardedVideoRunnable. The first of loaded or
 * failed-to-load, tracked by done, uploads the result as 1 or -1 with the time since the
 * runnable's startTime. Both of these paths then call the source listener's loadAdmobRewardedVideo
 * with the runnable's ids, index, config and request listener, so the request is handed on rather
 * than finished here. Show, close and leave-application events go to the request listener, the
 * last one as a click. This path has no timeout guard.
 */
package com.cs.bd.ad.sdk;

import lib.ads.core.statistics.AdStatistics;

import com.cs.bd.ad.manager.AdSdkManager;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

public class RewardedVideoListener implements RewardedVideoAdListener {
	public boolean done;

	public final RewardedVideoAd rewardedVideoAd;

	public final RewardedVideoRunnable runnable;

	public RewardedVideoListener(RewardedVideoRunnable runnable, RewardedVideoAd rewardedVideoAd) {
		this.runnable = runnable;
		this.rewardedVideoAd = rewardedVideoAd;
		done = false;
	}

	@Override
	public void onRewarded(RewardItem item) {
		// The reward is passed on only when the caller's load listener is an
		// IVLoadAdvertDataListener; any other listener type receives nothing.
		if (runnable.paramsBuilder.mLoadAdvertDataListener instanceof AdSdkManager.IVLoadAdvertDataListener)
		((AdSdkManager.IVLoadAdvertDataListener) runnable.paramsBuilder.mLoadAdvertDataListener)
				.onVideoPlayFinish(rewardedVideoAd);
	}

	@Override
	public void onRewardedVideoAdClosed() {
		runnable.requestListener.onAdClosed(rewardedVideoAd);
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		if (done) {
			return;
		}
		done = true;
		AdStatistics.uploadAdLoadResult(runnable.context, runnable.placementId, runnable.tabCategory, -1, runnable.dataItem,
			(System.currentTimeMillis() - runnable.startTime), runnable.paramsBuilder);

		// On failure adInfo is handed on unchanged; on success it first gains the video under the
		// placement id.
		runnable.sourceListener.loadAdmobRewardedVideo(runnable.context, runnable.adIds, runnable.index, runnable.dataItem, runnable.adInfo,
				runnable.tabCategory, runnable.admobConfig, runnable.paramsBuilder, runnable.requestListener);
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		// Leaving the application is reported to the request listener as a click on the rewarded
		// video.
		runnable.requestListener.onAdClicked(rewardedVideoAd);
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		if (done) {
			return;
		}
		done = true;
		AdStatistics.uploadAdLoadResult(runnable.context, runnable.placementId, runnable.tabCategory, 1, runnable.dataItem,
				(System.currentTimeMillis() - runnable.startTime), runnable.paramsBuilder);
		try {
			ArrayList<Object> list = new ArrayList();
			list.add(rewardedVideoAd);
			runnable.adInfo.addAdViewList(runnable.placementId, list);
			// The finally block still runs after this return, so loadAdmobRewardedVideo is called
			// whether the list was stored or an exception was printed.
			return;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			runnable.sourceListener.loadAdmobRewardedVideo(runnable.context, runnable.adIds, runnable.index, runnable.dataItem, runnable
					.adInfo, runnable.tabCategory, runnable.admobConfig, runnable.paramsBuilder, runnable.requestListener);
		}
	}

	@Override
	public void onRewardedVideoAdOpened() {
		runnable.requestListener.onAdShowed(rewardedVideoAd);
	}

	@Override
	public void onRewardedVideoCompleted() {
	}

	@Override
	public void onRewardedVideoStarted() {
	}
}
