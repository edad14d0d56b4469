package app.ads.helper;

import base.core.util.callback.AdCallback;

public class TtNativeAdHelper {

    /** Tells a callback, if any, that there is no result. */
    public static void notifyFailure(AdCallback callback) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
