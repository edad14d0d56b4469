package core.sdk.ad.base.avoid.request;

import android.content.Context;
import android.content.SharedPreferences;

/** The no-ad file: "noad" (whether this user sees no ads) and "reqTime" (when it was last asked). */
public class NoadPrefs {
    public static final String FILE = "ad_sdk_noad";

    public NoadPrefs(Context context) {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getRequestTime(Context context) {
        return getPreferences(context).getLong("reqTime", 0L);
    }
}
