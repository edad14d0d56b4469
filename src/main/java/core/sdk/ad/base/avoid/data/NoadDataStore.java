package core.sdk.ad.base.avoid.data;

import android.content.Context;

import core.sdk.ad.base.avoid.request.NoadPrefs;

/** Reads the no-ad flag, from the prefs each time. */
public class NoadDataStore {
    private final Context context;

    public NoadDataStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isNoad() {
        return NoadPrefs.getPreferences(context).getBoolean("noad", false);
    }
}
