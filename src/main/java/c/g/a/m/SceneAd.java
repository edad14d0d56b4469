package c.g.a.m;

import android.content.Context;

import com.mellador.journey.match3.puzzle.R;

import app.abtest.AbTestManager;
import app.ad.AdRequest;
import app.ad.bean.AdObject;
import app.ad.cache.AdConfiguration;
import app.ad.cache.AdLoader;
import app.ad.listener.AdEventListener;
import c.g.a.l.ModuleManager;
import c.l.a.a.e.AdManager;
import lib.ads.config.AdRegistry;
import lib.ads.out.AdType;
import lib.ads.out.session.AdExtras;
import lib.ads.out.session.AdListener;
import lib.ads.out.session.AdSession;

/**
 * One scene's ad (position = scene id): its module comes from the A/B value ad_config (the n-th of
 * host_scene_ad_modules), or from the module id saved for the scene; loads go through the ad SDK, or,
 * for a setting "network,format,placement", through the out-ad plug-ins of AdRegistry.
 */
public class SceneAd implements AbTestManager.AbTestListener {
    public boolean initialized;
    public int sceneId;
    public Context appContext;
    public int savedSceneId;
    public int virtualId;
    public AdEventListener adListener;
    public volatile AdObject loadedAd;
    public AdType outType;
    public String outPlacement;
    /** A loaded out ad (a plug-in's), waiting to be shown. */
    public volatile AdExtras loadedOut;
    private volatile AdRequest request;

    public void loadConfig() {
        String value = AbTestManager.getInstance(appContext).getConfigValue(772, "ad_config");
        String[] modules = appContext.getResources().getStringArray(R.array.host_scene_ad_modules);
        int index = 0;
        try {
            index = Integer.parseInt(value.trim()) - 1;
        } catch (RuntimeException ignored) {
        }
        String[] module = modules[index >= 0 && index < modules.length ? index : 0].split(",");
        outType = module.length == 3 ? new AdType(Integer.parseInt(module[0]), Integer.parseInt(module[1])) : null;
        outPlacement = module.length == 3 ? module[2] : null;
        virtualId = outType == null ? Integer.parseInt(module[0]) : 0;
    }

    /** A module id saved for this scene takes the place of the configured one. */
    public void finishLoad() {
        if (savedSceneId > 0) {
            virtualId = savedSceneId;
            outType = null;
        }
    }

    public void requestAd() {
        loadedAd = null;
        loadedOut = null;
        if (outType != null) {
            request = null;
            AdRegistry.getInstance().load(new AdSession(AdManager.activity), AdManager.activity, outType, outPlacement, new AdListener() {
                @Override
                public void onLoaded(AdExtras ad) {
                    loadedOut = ad;
                }

                @Override
                public void onClose(AdExtras ad) {
                    AdRegistry.getInstance().destroy(ad);
                    if (adListener != null) adListener.onAdClosed(ad);
                }
            });
            return;
        }
        request = new AdRequest(new AdConfiguration(sceneId, virtualId), new AdLoader(appContext),
                ModuleManager.getInstance().cache);
        if (adListener != null) request.addListener(adListener);
        request.request();
    }

    public boolean isLoading() {
        AdRequest running = request;
        return running != null && running.state == AdRequest.STATE_LOADING;
    }

    /** The loaded ad, which leaves the scene; null when none is loaded. */
    public AdObject takeLoaded() {
        AdObject ad = loadedAd;
        loadedAd = null;
        return ad;
    }

    @Override
    public void onConfigChanged(int abTestId, String configKey, boolean fromCache) {
        String before = virtualId + "" + outType + outPlacement;
        loadConfig();
        finishLoad();
        if (!before.equals(virtualId + "" + outType + outPlacement) && adListener != null) requestAd();
    }
}
