package app.ad.util;

import android.content.Context;
import android.text.format.DateUtils;

public class AdUtils {

    /** Days since the app was installed, counting the install day as day 1. */
    public static int getCdays(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / DateUtils.DAY_IN_MILLIS) + 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
