package lib.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.cs.bd.ad.AdSdkApi;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.gdt.GdtInterstitialOutOpt;
import ad.gdt.GdtRewardOutOpt;
import ad.toutiao.TtRewardOutOpt;
import ad.toutiao.TtTemplateInterstitialLinker;
import ad.toutiao.TtTemplateInterstitialOutOpt;
import lib.ads.out.AdType;
import lib.ads.out.session.AdExtras;
import lib.ads.out.session.AdListener;
import lib.ads.out.session.AdSession;

/** GDT and Pangle out ads: the plug-ins the SDK's init registers load, show and destroy through the registry. */
@RunWith(RobolectricTestRunner.class)
public class OutAdTest {

    final List<String> events = new ArrayList<>();
    final AdListener listener = new AdListener() {
        public void onLoaded(AdExtras ad) {
            events.add("loaded");
        }

        public void onFail(AdExtras ad, int code) {
            events.add("fail:" + code);
        }

        public void onShow(AdExtras ad) {
            events.add("show");
        }

        public void onClick(AdExtras ad) {
            events.add("click");
        }

        public void onClose(AdExtras ad) {
            events.add("close");
        }

        public void onComplete(AdExtras ad) {
            events.add("complete");
        }
    };
    final AdRegistry registry = AdRegistry.getInstance();
    Activity activity;

    @Before
    public void setUp() {
        AdSdkApi.initSDK(RuntimeEnvironment.getApplication(), "app-1", "0");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    AdExtras load(AdSession session, AdType type, String unit) {
        AdExtras ad = registry.load(session, activity, type, unit, listener);
        ShadowLooper.idleMainLooper();
        return ad;
    }

    View top() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void gdtInterstitialShowsAsDialogAndRelaysClickAndClose() {
        AdExtras ad = load(new AdSession(activity), new AdType(62, 2), "gdt-i-1");
        assertTrue(ad.ad instanceof UnifiedInterstitialAD);
        assertTrue(registry.show(ad, activity));
        assertEquals(true, ad.get("ad_label.is_dialog"));
        top().performClick();
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
    }

    @Test
    public void rewardVideosPlayThroughOnce() {
        AdSession session = new AdSession(activity);
        AdExtras gdt = load(session, new AdType(62, 4), "gdt-r-1");
        assertTrue(gdt.ad instanceof RewardVideoAD);
        registry.show(gdt, activity);
        registry.show(gdt, activity);
        AdExtras tt = load(session, new AdType(64, 4), "tt-r-1");
        assertTrue(tt.ad instanceof TTRewardVideoAd);
        registry.show(tt, activity);
        List<String> once = Arrays.asList("loaded", "show", "complete", "close");
        List<String> both = new ArrayList<>(once);
        both.addAll(once);
        assertEquals(both, events);
    }

    @Test
    public void pangleTemplateInterstitialShowsAgainAndIsDestroyed() {
        AdExtras ad = load(new AdSession(activity), new AdType(64, 2), "tt-t-1");
        assertTrue(ad.ad instanceof TTNativeExpressAd);
        registry.show(ad, activity);
        // a second show first takes the express view out of its old parent
        registry.show(ad, activity);
        assertTrue(top() instanceof NativeExpressView);
        registry.destroy(ad);
        assertFalse(top() instanceof NativeExpressView);
        assertNull(ad.ad);
        assertEquals(Arrays.asList("loaded", "show", "show", "close"), events);
    }

    @Test
    public void pangleTemplateInterstitialThatFailsToRenderFails() {
        TtTemplateInterstitialLinker linker = new TtTemplateInterstitialLinker();
        linker.init(null, new AdExtras(new AdSession(activity), TtTemplateInterstitialOutOpt.templateType, listener));
        linker.onRenderFail(null, "render failed", 107);
        assertEquals(Arrays.asList("fail:107"), events);
    }

    @Test
    public void failuresReachTheListener() {
        AdSession session = new AdSession(activity);
        load(session, GdtInterstitialOutOpt.interstitialType, "");
        load(session, TtTemplateInterstitialOutOpt.templateType, "");
        load(session, TtRewardOutOpt.rewardType, "");
        // no plug-in for the type; a GDT reward video without an Activity
        load(session, new AdType(63, 4), "x");
        AdExtras noActivity = load(new AdSession(null), GdtRewardOutOpt.rewardType, "gdt-r-1");
        assertEquals(Arrays.asList("fail:5004", "fail:-1", "fail:-1", "fail:-1", "fail:-1"), events);
        assertFalse(registry.show(noActivity, activity));
    }
}
