/*
 * Builds the same ten-column "||"-delimited record as the 103 class, including the advert id, but
 * under log id 104. It is sent with the immediately_always policy instead of the default one. Fill
 * Statistic104Params through chained setters, then call upload once.
 */
package com.cs.bd.commerce.util.statistics;

import android.content.Context;

public class Base104Statistic extends BaseStatistic {

    public static final int LOG_ID = 104;

    public static void upload(Context context, boolean autoAppendTimeStamp, Statistic104Params params) {

        StringBuffer baseFormat = new StringBuffer();
        // When true, an epoch-millisecond timestamp is prepended as an extra first column, which
        // moves every following column right by one.
        if (autoAppendTimeStamp) {
            baseFormat.append(System.currentTimeMillis()).append(SEPARATOR);
        }

        // A null string is written as an empty column, so positions never move: funId 3 with only
        // sender "s" set gives "3||s" followed by eight more separators.
        baseFormat.append(params.mFunId).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mSender).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationCode).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationResult).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mEntrance).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mTabCategory).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mPosition).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mAssociatedObj).append(SEPARATOR);
        // The advert id goes just before the remark, the last column, which has no trailing
        // separator.
        appendStatisticField(baseFormat, params.mAdvertId).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mRemark);

        // With immediately_always, uploadStatisticData uses uploadStaticDataForOptions with
        // OPTION_INDEX_IMMEDIATELY_ANYWAY, not the plain uploadStaticData call.
        uploadStatisticData(context, LOG_ID, params.mFunId, baseFormat, SatisticsUploadPolicy.immediately_always);
    }

    /**
     * A mutable holder; each setter assigns one field and returns this so calls can chain.
     */
    public static class Statistic104Params {

        /**
         * Written as the first data column and also passed separately as the funId of the upload.
         */
        public int mFunId;
        // 发起者
        public String mSender;
        // 操作码
        public String mOperationCode;
        // 操作结果
        public String mOperationResult;
        // 功能入口
        public String mEntrance;
        // tab栏类别
        public String mTabCategory;
        // 功能位置
        public String mPosition;
        // 关联对象
        public String mAssociatedObj;
        // 广告Id
        public String mAdvertId;
        // 备注
        public String mRemark;

        public Statistic104Params funId(int funId) {
            mFunId = funId;
            return this;
        }

        public Statistic104Params sender(String sender) {
            mSender = sender;
            return this;
        }

        public Statistic104Params operationCode(String code) {
            mOperationCode = code;
            return this;
        }

        public Statistic104Params operationResult(String result) {
            mOperationResult = result;
            return this;
        }

        public Statistic104Params entrance(String entrance) {
            mEntrance = entrance;
            return this;
        }

        public Statistic104Params tabCategory(String tabCategory) {
            mTabCategory = tabCategory;
            return this;
        }

        public Statistic104Params position(String position) {
            mPosition = position;
            return this;
        }

        public Statistic104Params associatedObj(String associatedObj) {
            mAssociatedObj = associatedObj;
            return this;
        }

        public Statistic104Params advertId(String advertId) {
            mAdvertId = advertId;
            return this;
        }

        public Statistic104Params remark(String remark) {
            mRemark = remark;
            return this;
        }
    }

}
