package vendor.logic.app.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellador.journey.matching.GameApplication;

/** The game's stored settings; counts the app's starts (the first call of a process is one start). */
public class ConfigStore {
    private static ConfigStore instance;
    public final SharedPreferences prefs;
    private final int installCount;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences("config_store", Context.MODE_PRIVATE);
        installCount = prefs.getInt("install_count", 0);
        prefs.edit().putInt("install_count", installCount + 1).apply();
    }

    public static synchronized ConfigStore getInstance() {
        if (instance == null) instance = new ConfigStore(GameApplication.getAppContext());
        return instance;
    }

    /** How many times the app started before this process: 0 on the first start after install. */
    public static int getInstallCount() {
        return getInstance().installCount;
    }
}
