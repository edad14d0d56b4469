/*
 * Receives MoPub banner callbacks for a BannerRunnable and turns the first load result into one
 * finish call on its request listener. Load and fail both set the shared done flag, so only the
 * first of them acts. Both also check the runnable's TimeOutGuard, so a result that arrives after
 * the timeout is dropped, and a loaded banner is destroyed. On success the banner, or a
 * CsMopubView wrapping it, is stored in the runnable's adViewInfo before onFinish receives that
 * object. Clicks are forwarded without any done or timeout check.
 */
package com.cs.bd.ad.sdk;

import android.text.TextUtils;

import lib.ads.core.manager.ad.util.AdConfigUtils;
import lib.ads.core.mopub.params.MopubBannerParams;
import lib.ads.core.mopub.state.statistic.MopubStatisticConstants;
import lib.ads.core.statistics.AdStatistics;
import lib.ads.core.statistics.MopubStatistics;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.mopub.mopubstate.CsMopubView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class BannerListener implements MoPubView.BannerAdListener {
	public final BannerRunnable runnable;

	/**
	 * Set by the first load or fail callback; any later load or fail call returns at once, so
	 * onFinish runs at most once per listener.
	 */
	public boolean done;

	public BannerListener(BannerRunnable runnable) {
		this.runnable = runnable;
		done = false;
	}

	@Override
	public void onBannerLoaded(MoPubView banner) {
		if (done) {
			return;
		}
		done = true;
		// The timeout already fired, so this late banner is only destroyed; nothing is stored,
		// uploaded or finished.
		if (this.runnable.timeOutGuard.hadTimeOut()) {
			if (banner != null) {
				banner.destroy();
			}
			return;
		}

		MopubStatistics.uploadMopubLoadResult(this.runnable.context, this.runnable.placementId,
			 MopubStatisticConstants.Entrance.APP_LOAD.getValue(), "1", this.runnable.index, AdConfigUtils.getStatisticExtra(this.runnable.context));
		this.runnable.adInfo.saveNoRequestId(this.runnable.placementId, this.runnable.adKey, banner);

		// The guard is cancelled only on this path, where the timeout has not fired, and before
		// the ad list is built and reported.
		this.runnable.timeOutGuard.cancel();
		ArrayList list = new ArrayList();
		// 本地锁屏入口，媒介不能封装 view 。
		if (!this.runnable.paramsBuilder.isChargeLocker && this.runnable.index >= 0
				&& AdConfigUtils.isMopubViewWrapEnabled(this.runnable.context)) {
			// Wrapping needs all three conditions: not the charge-locker entrance, a non-negative
			// index, and wrapping enabled in config. The first fb id and the item's two refresh
			// durations configure the wrapper, and the video flag is true only when getIsVideo
			// returns 1.
			BaseModuleDataItemBean dataItem = this.runnable.dataItem;
			MopubBannerParams bannerParams = new MopubBannerParams(dataItem.getFbIds()[0],
					dataItem.getDiluteRefreshDuration(), dataItem.getRefreshDuration(), this.runnable.index,
					this.runnable.appMonetId, dataItem.getIsVideo() == 1);
			CsMopubView csMopubView = new CsMopubView(this.runnable.context, banner,
					bannerParams,
					this.runnable.requestListener
			);
			if (!TextUtils.isEmpty(this.runnable.appMonetId)) {
				csMopubView.setAppMonetId(this.runnable.appMonetId);
			}
			list.add(csMopubView);
		} else {
			list.add(banner);
		}
		// The list always holds exactly one view, either the wrapper or the raw banner, keyed by
		// placement id.
		this.runnable.adViewInfo.addAdViewList(this.runnable.placementId, list);
		AdStatistics
				.uploadAdLoadResult(this.runnable.context, this.runnable.placementId,
						this.runnable.paramsBuilder.mTabCategory,
						1, this.runnable.dataItem,
						(System.currentTimeMillis() - this.runnable.startTime),
						this.runnable.paramsBuilder);
		this.runnable.requestListener.onFinish(this.runnable.adViewInfo);
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		if (done) {
			return;
		}
		done = true;
		MopubStatistics.uploadMopubLoadResult(this.runnable.context, this.runnable.placementId,
			 MopubStatisticConstants.Entrance.APP_LOAD.getValue(), "0", this.runnable.index, AdConfigUtils.getStatisticExtra(this.runnable.context));
		if (banner != null) {
			banner.destroy();
		}
		// The failed banner is destroyed in either case, but the -1 upload and onFinish(null)
		// happen only if the timeout has not already fired.
		if (!this.runnable.timeOutGuard.hadTimeOut()) {
			this.runnable.timeOutGuard.cancel();
			AdStatistics.uploadAdLoadResult(
					this.runnable.context, this.runnable.placementId,
					this.runnable.paramsBuilder.mTabCategory,
					-1, this.runnable.dataItem,
					(System.currentTimeMillis() - this.runnable.startTime),
					this.runnable.paramsBuilder);
			this.runnable.requestListener.onFinish(null);
		}
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		// Clicks are not gated by done, so clicks that come after the load result still reach the
		// request listener.
		this.runnable.requestListener.onAdClicked(banner);
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
	}
}
