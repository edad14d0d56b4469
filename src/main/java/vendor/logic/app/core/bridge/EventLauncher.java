package vendor.logic.app.core.bridge;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import vendor.commerce.sdk.luckydog.api.LuckyDogSdk;

/**
 * Launches the reward module's events for Unity (ids "1,2"): the draw (or "" when it fails) goes back
 * as "LaunchEvent". Off the main thread, since the service asks its server.
 */
public class EventLauncher {
    public static void launch(String ids, Context context, boolean clearCache) {
        LuckyDogSdk sdk = LuckyDogSdk.getInstance(context);
        IDalneTroService service = sdk.service;
        if (service == null) {
            sdk.setup();
            UnityPlayer.UnitySendMessage("PlatformToUnity", "LaunchEvent", "");
            return;
        }
        new Thread(() -> {
            String result = null;
            try {
                result = service.launchEventsSync(clearCache, ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage("PlatformToUnity", "LaunchEvent", result == null ? "" : result);
        }).start();
    }
}
