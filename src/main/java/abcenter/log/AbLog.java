package abcenter.log;

import android.util.Log;

/** Logging of the A/B-center client, off unless switched on. */
public class AbLog {

    public static boolean enabled;

    public static void d(String message) {
        if (enabled) {
            Log.d("AbCenter", message);
        }
    }
}
