package lib.ads.core.statistics;

import android.content.Context;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.commerce.util.statistics.Base105Statistic;
import com.mellador.journey.match3.puzzle.R;

/** The ad load statistic, a 105 record. */
public class AdStatistics {

    /** The function id of the app's statistics (setting beldafen_105function_id). */
    static int funId(Context context) {
        try {
            return Integer.parseInt(context.getString(R.string.beldafen_105function_id));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * result: 1 loaded, -1 failed, -2 timed out. The record holds the network (entrance), the virtual
     * module (position), the time taken (associated object), the placement (advert id) and the
     * module's remark.
     */
    public static void uploadAdLoadResult(Context context, String placementId, String tabCategory, int result,
                                          BaseModuleDataItemBean dataItem, long elapsedMs, AdSdkParamsBuilder params) {
        Base105Statistic.upload(context, false, new Base105Statistic.Statistic105Params().productId(funId(context))
                .operationCode("ad_load").operationResult(String.valueOf(result))
                .entrance(String.valueOf(dataItem.getAdvDataSource())).tabCategory(tabCategory)
                .position(String.valueOf(dataItem.getVirtualModuleId())).associatedObj(String.valueOf(elapsedMs))
                .advertId(placementId).remark(dataItem.getStatistics105Remark()));
    }

    /** An offline ad's click: position = its key, associated object = its index, remark = its name. */
    public static void uploadAdClick(Context context, String key, String index, String name) {
        Base105Statistic.upload(context, false, new Base105Statistic.Statistic105Params().productId(funId(context))
                .operationCode("ad_click").operationResult("1").position(key).associatedObj(index).remark(name));
    }
}
