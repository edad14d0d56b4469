package lib.ads.out.opt;

import lib.ads.out.AdType;
import lib.ads.out.session.AdExtras;

/** A reward video plug-in. */
public abstract class RewardOutOptBase extends AdOutOptBase {

    public RewardOutOptBase(String tag, AdType type) {
        super(tag, type);
    }

    /** A reward video is made for the session's Activity, so by default it loads only when there is one. */
    @Override
    public boolean canLoad(AdExtras extras) {
        return extras.session != null && extras.session.activity != null;
    }
}
