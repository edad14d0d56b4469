/*
 * Holds the shared helpers for the numbered statistic classes. appendStatisticField builds their
 * delimited records, and uploadStatisticData picks one of three StatisticsManager calls from an
 * optional policy. Two more entry points upload a request URL or a record with a location option.
 * Each call fetches StatisticsManager.getInstance(context) anew, and no state is kept here.
 */
package com.cs.bd.commerce.util.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.cs.bd.commerce.util.LogUtils;
import com.cs.bd.commerce.util.io.StringUtils;
import com.cs.statistic.StatisticsManager;
import com.cs.statistic.beans.OptionBean;

public abstract class BaseStatistic {

    public static final String LOG_TAG = "CommerceStatistic";
    /**
     * This column delimiter is placed between record fields by every subclass upload.
     */
    public static final String SEPARATOR = "||";

    /**
     * Appends the field, or nothing when it is null, so a null still takes its column as empty
     * text; it returns the same buffer so the caller can chain the separator.
     */
    public static StringBuffer appendStatisticField(StringBuffer baseFormat, String field) {
        if (null != field) {
            baseFormat.append(field);
        } else {
            baseFormat.append("");
        }
        return baseFormat;
    }

    /**
     * 上传请求地址
     *
     * @param context 上下文
     * @param url     请求的地址
     */
    public static void uploadRequestUrl(final Context context, String url) {
        // TextUtils.isEmpty is true for null or "", so a null context or a null or empty URL makes
        // this call do nothing.
        if (null != context && !TextUtils.isEmpty(url)) {
            StatisticsManager.getInstance(context).uploadRequestUrl(url);
        }
    }

    /**
     * A policy is picked per call through the varargs of uploadStatisticData; passing
     * default_policy and passing no policy take the same path.
     */
    public enum SatisticsUploadPolicy {
        default_policy,//-- 遵循默认逻辑
        immediately_always,//-- 马上联网发送
        immediately_care_switch// -- 马上联网发送 并且判断开关是否正确
    }

    public static void uploadStatisticData(Context context, int logId, int funId, StringBuffer baseFormat, SatisticsUploadPolicy... policys) {
        // Logging is turned on in the manager before the upload whenever LogUtils says logs are
        // shown; it is never turned off here.
        if (LogUtils.isShowLog()) {
            // 仅供调试阶段验证使用
            StatisticsManager.getInstance(context).enableLog(true);
        }

        // Only policys[0] is read, so any further policies are ignored, and an empty array falls
        // through to the default branch.
        if (policys.length > 0 && policys[0] == SatisticsUploadPolicy.immediately_always) {
            /**
             * 马上联网发送
             */
            StatisticsManager.getInstance(context).uploadStaticDataForOptions(
                    logId,                    // -- 点位id
                    funId,                    // -- 模块id
                    StringUtils.toString(baseFormat),    // -- 上传的数据
                    null,   // -- 推送监听
                    new OptionBean(OptionBean.OPTION_INDEX_IMMEDIATELY_ANYWAY, true));// -- 参数设定
        } else if (policys.length > 0 && policys[0] == SatisticsUploadPolicy.immediately_care_switch) {
            /**
             * 立即发送 但是数据受开关控制
             */
            StatisticsManager.getInstance(context).uploadStaticDataForOptions(
                    logId,                    // -- 点位id
                    funId,                    // -- 模块id
                    StringUtils.toString(baseFormat),    // -- 上传的数据
                    null,   // -- 推送监听
                    new OptionBean(OptionBean.OPTION_INDEX_IMMEDIATELY_CARE_SWITCH, true));// -- 参数设定

        } else {
            /**
             * 遵循默认逻辑
             */
            StatisticsManager.getInstance(context).uploadStaticData(logId, funId, StringUtils.toString(baseFormat), null);
        }
    }

    /**
     * 支持传地理位置的上传方法
     *
     * @param location 地理位置的json字符串
     */
    public static void uploadStatisticDataWithLocation(Context context, int logId, int funId, StringBuffer baseFormat, String location) {
        // Unlike uploadStatisticData, this always uses the option-based call, carrying the
        // location string in an OPTION_INDEX_POSITION option; it neither enables logging nor
        // checks its arguments.
        StatisticsManager.getInstance(context).uploadStaticDataForOptions(
                logId,                                // -- 点位id
                funId,                                // -- 模块id
                StringUtils.toString(baseFormat),        // -- 上传的数据
                null,                                // -- 推送监听
                new OptionBean(OptionBean.OPTION_INDEX_POSITION, location));            // -- 参数设定
    }
}
