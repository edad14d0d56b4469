package lib.ads.core.statistics;

import android.content.Context;

/** MoPub's own load statistic. */
public class MopubStatistics {

    public static void uploadMopubLoadResult(Context context, String adUnitId, String entrance, String result,
                                             int index, String extra) {
    }
}
