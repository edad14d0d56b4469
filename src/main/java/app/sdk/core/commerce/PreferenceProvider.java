package app.sdk.core.commerce;

import android.content.Context;
import android.content.SharedPreferences;

/** The commerce SDK's preferences (user-tag state). */
public class PreferenceProvider {

    public final SharedPreferences preferences;

    private PreferenceProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("commerce_sdk_prefs", Context.MODE_PRIVATE);
    }

    /** A view of the context's preferences (the platform keeps one file object). */
    public static PreferenceProvider getInstance(Context context) {
        return new PreferenceProvider(context);
    }

    public SharedPreferences getPreferences(Context context) {
        return preferences;
    }
}
