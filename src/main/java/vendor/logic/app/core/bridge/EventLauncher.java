package vendor.logic.app.core.bridge;

import android.content.Context;

/** Launches the reward module's events for Unity (ids "1,2"). */
public class EventLauncher {
    public static void launch(String ids, Context context, boolean clearCache) {
        // hooked up to the reward client of issue 9
    }
}
