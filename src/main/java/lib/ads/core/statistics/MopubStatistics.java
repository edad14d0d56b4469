package lib.ads.core.statistics;

import android.content.Context;

import com.cs.bd.commerce.util.statistics.Base104Statistic;

/** MoPub's own load statistic, a 104 record. */
public class MopubStatistics {

    /** result: "1" loaded, "0" failed. */
    public static void uploadMopubLoadResult(Context context, String adUnitId, String entrance, String result,
                                             int index, String extra) {
        Base104Statistic.upload(context, false, new Base104Statistic.Statistic104Params()
                .funId(AdStatistics.funId(context)).operationCode("mopub_load").operationResult(result)
                .entrance(entrance).position(String.valueOf(index)).advertId(adUnitId).remark(extra));
    }
}
