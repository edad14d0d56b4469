/*
 * Registers a factory that requests TT reward video ads under rewardType and provides matches,
 * getAdClasses and showAd for the TTRewardVideoAd that arrives. The request goes through TTAdSdk
 * with a TtRewardLinker as listener, and the ad object is delivered later to that linker's
 * onRewardVideoAdLoad.
 */
package ad.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import lib.ads.config.AdHost;
import lib.ads.config.AdRegistry;
import lib.ads.out.AdType;
import lib.ads.out.opt.RewardOutOptBase;
import lib.ads.out.session.AdExtras;
import lib.ads.out.session.AdSession;

public class TtRewardOutOpt extends RewardOutOptBase {
    public static final AdType rewardType = new AdType(64, 4);
    public TtRewardLinker linker;

    public TtRewardOutOpt() {
        super("TTRewardOutOpt", rewardType);
    }

    @Override
    public boolean matches(Object adObject) {
        return adObject instanceof TTRewardVideoAd;
    }

    @Override
    public void loadAd(AdSession session, AdHost host) {
        AdRegistry registry = (AdRegistry) host;
        registry.addType(rewardType);
        registry.register(rewardType, (context, config, adUnit) -> {
            // The slot asks for a single ad with a 1080x1920 image size, deep-link support and a
            // fixed reward amount of one under a constant user ID.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adUnit.getAdUnitId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setRewardName("金币")
                    .setAdCount(1)
                    .setRewardAmount(1)
                    .setUserID("user")
                    .setOrientation(1).build();
            // One linker lives in the linker field for the life of this object; each load resets
            // it and re-initialises it with the new config before the request, so every request
            // reuses the same listener.
            if (linker == null) linker = new TtRewardLinker();
            linker.reset();
            linker.init(null, config);
            TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, linker);
        });
    }

    @Override
    public Class[] getAdClasses() {
        return new Class[]{ TTRewardVideoAd.class };
    }

    @Override
    public void showAd(AdSession session, Activity activity, Context context, Object adObject) {
        ((TTRewardVideoAd) adObject).showRewardVideoAd(activity);
    }

    @Override
    public boolean canLoad(AdExtras extras) {
        // No condition on the extras is checked, so loading is never refused here.
        return true;
    }
}
