/*
 * Handles MoPub interstitial callbacks for an InterstitialRunnable. The first of load or fail,
 * tracked by done, settles the request once, and show, click and dismiss events are forwarded to
 * the request listener. A result that arrives after the runnable's TimeOutGuard fired is destroyed
 * without being reported. Otherwise the guard is cancelled, the outcome is uploaded as 1 or -1
 * with the time since startTime, and onFinish receives adInfo or null.
 */
package com.cs.bd.ad.sdk;

import lib.ads.core.statistics.AdStatistics;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;

public class InterstitialListener
		implements MoPubInterstitial.InterstitialAdListener {
	public final InterstitialRunnable runnable;

	public boolean done;

	public InterstitialListener(InterstitialRunnable runnable) {
		this.runnable = runnable;
		done = false;
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		runnable.requestListener.onAdClicked(interstitial);
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		runnable.requestListener.onAdClosed(interstitial);
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		if (done) {
			return;
		}
		done = true;
		interstitial.destroy();
		// The interstitial is destroyed even when the timeout already fired; only the upload and
		// onFinish are skipped in that case.
		if (!runnable.timeOutGuard.hadTimeOut()) {
			runnable.timeOutGuard.cancel();
			AdStatistics
					.uploadAdLoadResult(runnable.context, runnable.placementId,
							runnable.paramsBuilder.mTabCategory, -1, runnable.dataItem,
							(System.currentTimeMillis() - runnable.startTime),
							runnable.paramsBuilder);
			runnable.requestListener.onFinish(null);
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		if (done) {
			return;
		}
		done = true;
		if (runnable.timeOutGuard.hadTimeOut()) {
			interstitial.destroy();
			return;
		}

		runnable.timeOutGuard.cancel();
		ArrayList list = new ArrayList();
		list.add(interstitial);
		// The single loaded interstitial is stored under the placement id in adInfo, and adInfo is
		// the object passed to onFinish.
		runnable.adInfo.addAdViewList(runnable.placementId, list);

		AdStatistics.uploadAdLoadResult(runnable.context,
				runnable.placementId,
				runnable.paramsBuilder.mTabCategory, 1,
				runnable.dataItem, (System.currentTimeMillis() - runnable.startTime),
				runnable.paramsBuilder);
		runnable.requestListener.onFinish(runnable.adInfo);
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		runnable.requestListener.onAdShowed(interstitial);
	}
}
