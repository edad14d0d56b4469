package lib.ads.out.opt;

import android.app.Activity;
import android.content.Context;

import lib.ads.config.AdHost;
import lib.ads.out.AdType;
import lib.ads.out.session.AdExtras;
import lib.ads.out.session.AdSession;

/**
 * An out-ad plug-in: registers the loader of its type with the host, tells its ad objects apart,
 * labels, shows and destroys them.
 */
public abstract class AdOutOptBase {
    public final String TAG;
    public final AdType type;

    public AdOutOptBase(String tag, AdType type) {
        this.TAG = tag;
        this.type = type;
    }

    public abstract boolean matches(Object adObject);

    public abstract void loadAd(AdSession session, AdHost host);

    public abstract Class[] getAdClasses();

    public abstract void showAd(AdSession session, Activity activity, Context context, Object adObject);

    public void destroyAd(AdSession session, Object adObject) {
    }

    public void applyLabels(AdSession session, AdExtras adExtras) {
    }

    public boolean canLoad(AdExtras extras) {
        return true;
    }
}
