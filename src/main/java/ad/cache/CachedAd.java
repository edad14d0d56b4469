/*
 * Wraps one cached module result with its creation time, which the manager's daily expiry reads,
 * and the builder of the request that polled it; destroy releases the SDK ad views and drops both
 * references.
 */
package ad.cache;

import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdWrapper;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.List;

/**
 * 缓存的广告数据
 **/
public class CachedAd {

	public long createTime;

	public AdModuleInfoBean moduleInfo;

	public AdSdkParamsBuilder paramsBuilder;

	public CachedAd(AdModuleInfoBean moduleInfo) {
		this.moduleInfo = moduleInfo;
		this.createTime = System.currentTimeMillis();
	}

	public void destroy() {
		BaseModuleDataItemBean dataItemBean = moduleInfo.getModuleDataItemBean();
		// 先销毁广告对象
		if (dataItemBean.isSdkOnlineAdType()) {
			// Only online SDK ads hold ad objects here; Facebook banners and interstitials and
			// AdMob banners, including 300x250, are destroyed, while AdMob interstitials are left
			// as they are.
			List<SdkAdSourceAdWrapper> wrapperList = moduleInfo.getSdkAdSourceAdInfoBean().getAdViewList();
			for (SdkAdSourceAdWrapper wrapper : wrapperList) {
				Object adObj = wrapper.getAdObject();
				if (AdModuleInfoBean.isFaceBookAd(dataItemBean)) {
					if (BaseModuleDataItemBean.isBannerAd(dataItemBean)) {
						((AdView) adObj).destroy();
					} else if (BaseModuleDataItemBean.isInterstitialAd(dataItemBean)) {
						((InterstitialAd) adObj).destroy();
					}
				} else if (AdModuleInfoBean.isAdMobAd(dataItemBean)) {
					if (BaseModuleDataItemBean.isBannerAd(dataItemBean) || BaseModuleDataItemBean.isBannerAd300_250(dataItemBean)) {
						((com.google.android.gms.ads.AdView) adObj).destroy();
					} else if (BaseModuleDataItemBean.isInterstitialAd(dataItemBean)) {
						// 插屏广告这里不做处理
					}
				}
			}
		}
		// destroy must run at most once: after these lines moduleInfo is null and a second call
		// fails on its first line.
		this.moduleInfo = null;
		this.paramsBuilder = null;
	}
}
