package c.l.a.a.e;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.InterstitialAd;
import com.mellador.journey.match3.puzzle.R;
import com.mopub.mobileads.MoPubInterstitial;

import app.ad.bean.AdObject;
import app.ad.listener.AdEventListener;
import c.g.a.l.AdModule;
import c.g.a.l.ModuleManager;
import c.g.a.m.SceneAd;
import c.g.a.p.AdSession;
import lib.ads.config.AdRegistry;
import lib.ads.out.session.AdExtras;

/** The game's ad state for the process: the session, the scene ad, the banner and the ad dialog. */
public class AdManager {
    public static final int BANNER_POSITION = 3;
    public static volatile boolean isReady;
    public static FragmentActivity activity;
    public static AdSession adSession;
    public static SceneAd currentSceneAd;
    public static Runnable resumeTask;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static boolean pausedByUser;
    public static AdObject bannerAd;
    static boolean bannerActive;
    private static AdModule bannerModule;

    /** Starts loading the session's rewarded video. */
    public static void init() {
        pausedByUser = false;
        if (adSession != null) adSession.loadReward();
    }

    /** Loads the banner ahead, so that Unity's banner call can show it at once. */
    public static void finishInit() {
        bannerModule = ModuleManager.getInstance().register(BANNER_POSITION,
                activity.getResources().getInteger(R.integer.host_banner_module));
        bannerModule.entries.add(new BannerListener());
        bannerModule.load(activity.getApplicationContext());
    }

    /**
     * Shows the scene ad: a plug-in's through the registry, a network interstitial through its own
     * show, any other kind in AdDialog.
     * With fresh false, AdDialog shows again the ad it had; false when there is nothing to show.
     */
    public static boolean showDialog(boolean fresh) {
        if (fresh) {
            AdExtras out = currentSceneAd == null ? null : currentSceneAd.loadedOut;
            if (out != null && activity != null) {
                currentSceneAd.loadedOut = null;
                return AdRegistry.getInstance().show(out, activity);
            }
            AdObject ad = currentSceneAd == null ? null : currentSceneAd.takeLoaded();
            if (ad == null) return false;
            Object network = ad.getAd();
            if (network instanceof MoPubInterstitial) return ((MoPubInterstitial) network).show();
            if (network instanceof InterstitialAd) return ((InterstitialAd) network).show();
            AdDialog.instance.ad = ad;
        }
        if (activity == null || AdDialog.instance.ad == null || AdDialog.instance.isAdded()) return false;
        AdDialog.instance.show(activity.getSupportFragmentManager(), "AdDialog");
        return true;
    }

    /** Shows the loaded banner at the bottom of the game, or takes it away; loads one when none is. */
    public static void setBannerActive(boolean active) {
        bannerActive = active;
        View view = bannerAd != null && bannerAd.getAd() instanceof View ? (View) bannerAd.getAd() : null;
        if (view == null) {
            if (active && bannerModule != null && !bannerModule.isLoading()) bannerModule.load(activity.getApplicationContext());
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (active && parent == null && activity != null) {
            activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else if (!active && parent != null) {
            parent.removeView(view);
        }
    }

    static class BannerListener implements AdEventListener {
        @Override
        public void onAdLoaded(AdObject ad, boolean fromCache) {
            bannerAd = ad;
            if (bannerActive) setBannerActive(true);
        }
    }
}
