package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad and A/B SDK's preferences file; lib.ads.common.config.SdkPreferences opens the same one. */
public class SharedPrefs {

    public static final String NAME = "ad_sdk_prefs";

    private static SharedPrefs instance;

    public final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Called by the Application before anything reads the preferences. */
    public static void init(Context context) {
        instance = new SharedPrefs(context);
    }

    public static SharedPrefs getInstance() {
        return instance;
    }
}
