package lib.ads.config;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lib.ads.out.AdType;
import lib.ads.out.opt.AdOutOptBase;
import lib.ads.out.session.AdExtras;
import lib.ads.out.session.AdListener;
import lib.ads.out.session.AdSession;

/**
 * The out-ad host: holds the plug-ins (given at the ad SDK's init) and the loaders they register per
 * type, and runs a scene's requests through them: load, show, destroy.
 */
public class AdRegistry implements AdHost {

    public interface Loader {
        void load(Context context, AdExtras config, AdUnit adUnit);
    }

    /** The placement a load asks for. */
    public static class AdUnit {
        private final String adUnitId;

        public AdUnit(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }
    }

    private static final AdRegistry INSTANCE = new AdRegistry();

    public final Set<AdType> types = new HashSet<>();
    private final Map<AdType, Loader> loaders = new HashMap<>();
    private final Map<AdType, AdOutOptBase> opts = new LinkedHashMap<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public void addOpts(AdOutOptBase... list) {
        for (AdOutOptBase opt : list) opts.put(opt.type, opt);
    }

    public void addType(AdType type) {
        types.add(type);
    }

    public void register(AdType type, Loader loader) {
        loaders.put(type, loader);
    }

    /**
     * Requests one ad of the type for the placement. The listener hears onLoaded (the ad object is
     * then in the returned extras) or onFail; -1 when no plug-in takes the type or it may not load now.
     */
    public AdExtras load(AdSession session, Context context, AdType type, String adUnitId, AdListener listener) {
        AdExtras extras = new AdExtras(session, type, listener);
        AdOutOptBase opt = opts.get(type);
        if (opt == null || !opt.canLoad(extras)) {
            extras.listener.onFail(extras, -1);
            return extras;
        }
        opt.loadAd(session, this);
        loaders.get(type).load(context, extras, new AdUnit(adUnitId));
        return extras;
    }

    /** The plug-in whose ad object this is, or null. */
    public AdOutOptBase optOf(Object adObject) {
        for (AdOutOptBase opt : opts.values()) {
            if (adObject != null && opt.matches(adObject)) return opt;
        }
        return null;
    }

    /** Labels and shows a loaded ad over the Activity; false when nothing is loaded. */
    public boolean show(AdExtras extras, Activity activity) {
        AdOutOptBase opt = optOf(extras.ad);
        if (opt == null) return false;
        opt.applyLabels(extras.session, extras);
        opt.showAd(extras.session, activity, activity.getApplicationContext(), extras.ad);
        return true;
    }

    public void destroy(AdExtras extras) {
        AdOutOptBase opt = optOf(extras.ad);
        if (opt != null) opt.destroyAd(extras.session, extras.ad);
        extras.ad = null;
    }
}
