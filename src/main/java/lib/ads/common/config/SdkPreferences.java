package lib.ads.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.SharedPrefs;

/** The ad SDK's preferences: the same file as {@link SharedPrefs}, where the A/B client keeps its times. */
public class SdkPreferences {

    /** Set by the SDK's services before {@link #getInstance()}. */
    public static Context context;

    public final SharedPreferences preferences;

    private SdkPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SharedPrefs.NAME, Context.MODE_PRIVATE);
    }

    /** A view of the preferences of the context last set (the platform keeps one file object). */
    public static SdkPreferences getInstance() {
        return new SdkPreferences(context);
    }

    public long getFirstLaunchTime() {
        return preferences.getLong("key_sdk_first_launch_time", 0);
    }

    public void setFirstLaunchTime(long time) {
        preferences.edit().putLong("key_sdk_first_launch_time", time).apply();
    }
}
