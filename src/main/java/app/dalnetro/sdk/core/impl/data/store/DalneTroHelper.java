package app.dalnetro.sdk.core.impl.data.store;

import android.content.Context;

/** The reward process's stores: its preferences, A/B properties and event counter. */
public class DalneTroHelper {

    private static DalneTroHelper instance;

    private final PrefsHelper prefs;
    private final AbHelper abHelper;
    private final EventCounter eventCounter;

    private DalneTroHelper(Context context) {
        prefs = new PrefsHelper(context);
        abHelper = new AbHelper(context);
        eventCounter = new EventCounter(prefs.prefs);
    }

    public static synchronized DalneTroHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DalneTroHelper(context.getApplicationContext());
        }
        return instance;
    }

    public PrefsHelper getPrefs() {
        return prefs;
    }

    public AbHelper getAbHelper() {
        return abHelper;
    }

    public EventCounter getEventCounter() {
        return eventCounter;
    }
}
