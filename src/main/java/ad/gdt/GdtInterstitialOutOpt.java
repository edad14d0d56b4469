/*
 * Plugs GDT unified interstitial ads into the ad registry under interstitialType. loadAd registers
 * a factory that builds and loads one ad per call, with a fresh GdtInterstitialLinker as its
 * listener. The resulting UnifiedInterstitialAD is recognised by matches, shown on an activity,
 * flagged as a dialog and destroyed, and each hook casts the object back to UnifiedInterstitialAD.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import lib.ads.config.AdHost;
import lib.ads.config.AdRegistry;
import lib.ads.out.AdType;
import lib.ads.out.opt.AdOutOptBase;
import lib.ads.out.session.AdExtras;
import lib.ads.out.session.AdSession;

public class GdtInterstitialOutOpt extends AdOutOptBase {
    public static final AdType interstitialType = new AdType(62, 2);

    public GdtInterstitialOutOpt() {
        super("GDTInterstitialOutOpt", interstitialType);
    }

    @Override
    public boolean matches(Object adObject) {
        // Only UnifiedInterstitialAD instances qualify; showAd and destroyAd cast without
        // checking, so they expect objects of this type.
        return adObject instanceof UnifiedInterstitialAD;
    }

    @Override
    public void destroyAd(AdSession session, Object adObject) {
        ((UnifiedInterstitialAD) adObject).destroy();
    }

    @Override
    public void applyLabels(AdSession session, AdExtras adExtras) {
        // Every interstitial from this source is flagged as dialog-style in its extras.
        adExtras.put("ad_label.is_dialog", true);
    }

    @Override
    public void loadAd(AdSession session, AdHost host) {
        AdRegistry registry = (AdRegistry) host;
        registry.addType(interstitialType);
        registry.register(interstitialType, (context, config, adUnit) -> {
            // The GDT constructor takes an Activity, so for any other context the factory does
            // nothing and reports no failure.
            if (context instanceof Activity) {
                // A new linker per request keeps loads from sharing state; it is created first
                // because it must be passed to the ad's constructor, and the ad is attached to it
                // afterwards.
                GdtInterstitialLinker linker = new GdtInterstitialLinker();
                linker.init(null, config);
                UnifiedInterstitialAD interstitialAD = new UnifiedInterstitialAD((Activity) context, adUnit.getAdUnitId(), linker);
                linker.ad = interstitialAD;
                interstitialAD.loadAD();
            }
        });
    }

    @Override
    public Class[] getAdClasses() {
        return new Class[]{UnifiedInterstitialAD.class};
    }

    @Override
    public void showAd(AdSession session, Activity activity, Context context, Object adObject) {
        ((UnifiedInterstitialAD) adObject).show(activity);
    }
}
