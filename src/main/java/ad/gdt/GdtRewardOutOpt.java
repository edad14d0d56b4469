/*
 * Registers a factory that loads GDT reward video ads under rewardType, while matches,
 * getAdClasses and showAd let the resulting RewardVideoAD be recognised and played. One
 * GdtRewardLinker, held in the linker field, is created on the first load and reused for every
 * later load, so each load overwrites the ad and flags of the one before.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import lib.ads.config.AdHost;
import lib.ads.config.AdRegistry;
import lib.ads.out.AdType;
import lib.ads.out.opt.RewardOutOptBase;
import lib.ads.out.session.AdSession;

public class GdtRewardOutOpt extends RewardOutOptBase {
    public static final AdType rewardType = new AdType(62, 4);
    public GdtRewardLinker linker;

    public GdtRewardOutOpt() {
        super("GDTRewardOutOpt", rewardType);
    }

    @Override
    public boolean matches(Object adObject) {
        return adObject instanceof RewardVideoAD;
    }

    @Override
    public void loadAd(AdSession session, AdHost host) {
        AdRegistry registry = (AdRegistry) host;
        registry.addType(rewardType);
        registry.register(rewardType, (context, config, adUnit) -> {
            if(linker == null) linker = new GdtRewardLinker();
            linker.reset();
            // The ad is built on the activity of the session passed to loadAd, which the lambda
            // captures, rather than on the factory's context argument.
            RewardVideoAD rewardVideoAD = new RewardVideoAD(session.activity, adUnit.getAdUnitId(), linker);
            linker.reset();
            // Ad, config and both flags are refreshed before loadAD, so callbacks from this load
            // see this ad and not a previous one.
            linker.ad = rewardVideoAD;
            linker.config = config;
            linker.loaded = false;
            linker.shown = false;
            rewardVideoAD.loadAD();
        });
    }

    @Override
    public Class[] getAdClasses() {
        return new Class[]{RewardVideoAD.class};
    }

    @Override
    public void showAd(AdSession session, Activity activity, Context context, Object adObject) {
        RewardVideoAD rewardVideoAD = (RewardVideoAD) adObject;
        // Calling show again on an ad that has already been shown does nothing.
        if(!rewardVideoAD.hasShown()) rewardVideoAD.showAD();
    }
}
