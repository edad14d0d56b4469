package app.dalnetro.sdk.core.impl.statistic;

import com.cs.bd.commerce.util.statistics.Base105Statistic;

/** Sends the reward module's statistics as 105 records. */
public class StatisticsUploader {

    public static void upload(StatisticsBuilder statistic) {
        Base105Statistic.upload(statistic.context, true, statistic.params);
    }
}
