package c.l.a.a.e;

import app.ad.bean.AdObject;
import app.ad.listener.AdEventListener;
import c.g.a.m.SceneAd;

/** The scene ad's events: a loaded ad waits on the scene to be shown; once closed, the next one loads. */
public class AdListeners implements AdEventListener {
    public static final AdListeners INSTANCE = new AdListeners();

    @Override
    public void onAdLoaded(AdObject ad, boolean fromCache) {
        SceneAd scene = AdManager.currentSceneAd;
        if (scene != null) scene.loadedAd = ad;
    }

    @Override
    public void onAdClosed(Object ad) {
        SceneAd scene = AdManager.currentSceneAd;
        if (scene != null) scene.requestAd();
    }
}
