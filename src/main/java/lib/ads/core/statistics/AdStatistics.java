package lib.ads.core.statistics;

import android.content.Context;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.params.AdSdkParamsBuilder;

/** The ad load statistic. */
public class AdStatistics {

    /** result: 1 loaded, -1 failed, -2 timed out. */
    public static void uploadAdLoadResult(Context context, String placementId, String tabCategory, int result,
                                          BaseModuleDataItemBean dataItem, long elapsedMs, AdSdkParamsBuilder params) {
    }
}
