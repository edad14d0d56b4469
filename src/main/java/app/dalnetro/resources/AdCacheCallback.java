package app.dalnetro.resources;

/** Receives whether a reward ad waits in the ad cache and writes it to out[0]. */
public class AdCacheCallback {

    public final DalneTroSdk core;
    public final boolean[] out;

    public AdCacheCallback(DalneTroSdk core, boolean[] out) {
        this.core = core;
        this.out = out;
    }

    public void onAdCache(boolean rewardAdCached) {
        out[0] = rewardAdCached;
    }
}
