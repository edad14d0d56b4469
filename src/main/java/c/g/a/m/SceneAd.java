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

/**
 * One scene's ad (position = scene id): its module comes from the A/B value ad_config (the n-th of
 * host_scene_ad_modules), or from the module id saved for the scene; loads go through the ad SDK.
 */
public class SceneAd implements AbTestManager.AbTestListener {
    public boolean initialized;
    public int sceneId;
    public Context appContext;
    public int savedSceneId;
    public int virtualId;
    public AdEventListener adListener;
    public volatile AdObject loadedAd;
    private volatile AdRequest request;

    public void loadConfig() {
        String value = AbTestManager.getInstance(appContext).getConfigValue(772, "ad_config");
        int[] modules = appContext.getResources().getIntArray(R.array.host_scene_ad_modules);
        int index = 0;
        try {
            index = Integer.parseInt(value.trim()) - 1;
        } catch (RuntimeException ignored) {
        }
        virtualId = modules[index >= 0 && index < modules.length ? index : 0];
    }

    /** A module id saved for this scene takes the place of the configured one. */
    public void finishLoad() {
        if (savedSceneId > 0) virtualId = savedSceneId;
    }

    public void requestAd() {
        loadedAd = null;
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
        int before = virtualId;
        loadConfig();
        finishLoad();
        if (virtualId != before && adListener != null) requestAd();
    }
}
