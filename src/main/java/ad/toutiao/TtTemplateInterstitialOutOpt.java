/*
 * Loads, labels, renders, shows and destroys TT express interstitial ads registered under
 * templateType. loadAd registers a factory that sizes the slot to the screen width, lets
 * slotCallback adjust it, and asks TTAdSdk to load with a new TtTemplateInterstitialLinker. The ad
 * object may be a list or a single TTNativeExpressAd, so matches, applyLabels and showAd all go
 * through TtNativeAdHelper.toExpressAd. applyLabels starts rendering, and showAd detaches any
 * leftover view before showing.
 */
package ad.toutiao;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

import common.ads.tt.TtNativeAdHelper;
import lib.ads.config.AdHost;
import lib.ads.config.AdRegistry;
import lib.ads.out.AdType;
import lib.ads.out.opt.AdOutOptBase;
import lib.ads.out.session.AdExtras;
import lib.ads.out.session.AdSession;
import lib.ads.util.AdLog;
import lib.ads.util.function.AdCallback;

import java.lang.reflect.Field;
import java.util.List;

public class TtTemplateInterstitialOutOpt extends AdOutOptBase {
    public static final AdType templateType = new AdType(64, 2);
    /**
     * Optional hook that edits the slot builder after the defaults are set, so it can override
     * them; null leaves them unchanged.
     */
    public AdCallback<AdSlot.Builder> slotCallback;

    public TtTemplateInterstitialOutOpt() {
        super("TTTemplateInterstitialOutOpt", templateType);
    }

    @Override
    public boolean matches(Object adObject) {
        // Any object that TtNativeAdHelper can turn into an express ad counts as a match.
        return TtNativeAdHelper.toExpressAd(adObject) != null;
    }

    @Override
    public void destroyAd(AdSession session, Object adObject) {
        // In a list, each TTNativeExpressAd is destroyed and other items are skipped; an object
        // that is neither a list nor an express ad is ignored.
        if(adObject instanceof  List) {
            for(Object item : (List) adObject) {
                if(item instanceof TTNativeExpressAd) {
                    ((TTNativeExpressAd) item).destroy();
                }
            }
        } else if(adObject instanceof TTNativeExpressAd) {
            ((TTNativeExpressAd) adObject).destroy();
        }
    }

    @Override
    public void applyLabels(AdSession session, AdExtras adExtras) {
        adExtras.put("ad_label.is_dialog", true);
        // Rendering starts here, and its outcome reaches the linker's onRenderSuccess or
        // onRenderFail because the linker set itself as the ad's interaction listener.
        TtNativeAdHelper.toExpressAd(adExtras.ad).render();
    }

    @Override
    public void loadAd(AdSession session, AdHost host) {
        AdRegistry registry = (AdRegistry) host;
        registry.addType(templateType);
        registry.register(templateType, (context, config, adUnit) -> {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            AdLog.log("TTTemplateInterstitialOutOpt", "loadOutAd: metrics.widthPixels = " + metrics.widthPixels);
            // Width is given in dp: a 1080-pixel-wide screen at density 3.0 gives an accepted
            // width of 1080 / 3.0 = 360.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(adUnit.getAdUnitId())
                    .setExpressViewAcceptedSize(metrics.widthPixels / metrics.density, 0)
                    .setAdCount(1)
                    .setImageAcceptedSize(640, 320)
                    .setSupportDeepLink(true);
            if(slotCallback != null) slotCallback.accept(builder);
            AdSlot adSlot = builder.build();
            // Each load gets its own linker, so requests share no listener state.
            TtTemplateInterstitialLinker linker = new TtTemplateInterstitialLinker();
            linker.init(null, config);
            TTAdSdk.getAdManager().createAdNative(context).loadInteractionExpressAd(adSlot, linker);
        });
    }

    @Override
    public Class[] getAdClasses() {
        return new Class[]{ TTInteractionAd.class };
    }

    @Override
    public void showAd(AdSession session, Activity activity, Context context, Object adObject) {
        TTNativeExpressAd ad = TtNativeAdHelper.toExpressAd(adObject);

        // Detach the ad's express view from any parent it still has before showing it again
        Field[] fields = ad.getClass().getDeclaredFields();
        // Only fields declared on the ad's runtime class are searched, not those of its
        // superclasses, and each field typed as NativeExpressView is checked.
        for(Field field : fields) {
            if(NativeExpressView.class.isAssignableFrom(field.getType())) {
                AdLog.log(TAG, "reflectRemoveView: 检测到NativeExpressView");
                try {
                    field.setAccessible(true);
                    NativeExpressView view = (NativeExpressView) field.get(ad);

                    // Android will not add a view that already has a parent, so a view kept from
                    // an earlier show is first removed from its old parent.
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if(parent != null) {
                        AdLog.log(TAG, "reflectRemoveView: NativeExpressView存在父布局，现从父布局中移除");
                        parent.removeView(view);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Showing happens after the loop whether or not any view was found or detached.
        ad.showInteractionExpressAd(activity);
    }
}
