package app.dalnetro.sdk.core.impl.data.store;

import android.content.Context;

import kit.base.util.SharedPrefs;

/** The reward process's preferences (saved params, first version) and the user's device id. */
public class PrefsHelper {

    public final Context context;
    public final SharedPrefs prefs;

    PrefsHelper(Context context) {
        this.context = context;
        prefs = new SharedPrefs(context, "dalnetro_core", "dalnetro_");
    }

    /** The id the reward server knows this user by (the one the actions send). */
    public String getDid() {
        return app.helper.DalneTroHelper.getInstance(context).getDid();
    }
}
