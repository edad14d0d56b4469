// Stand-in for IronSource's mediation SDK (ad service SDK, not served by any registry): follows the
// activity it is told about.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    public static boolean resumed;

    public static void onPause(Activity activity) {
        resumed = false;
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }
}
