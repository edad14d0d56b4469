/*
 * Builds one "||"-delimited ad record from Statistic103Params and uploads it under log id 103
 * through the default path of BaseStatistic.uploadStatisticData. Compared with the 101 record, it
 * adds an advert-id column between the associated-object column and the remark column. Fill the
 * params through chained setters, then call upload.
 */
package com.cs.bd.commerce.util.statistics;

import android.content.Context;

/**
 * 广告数据上报
 */
public class Base103Statistic extends BaseStatistic {

    public static final int LOG_ID = 103;

    public static void upload(Context context, boolean autoAppendTimeStamp, Statistic103Params params) {

        StringBuffer baseFormat = new StringBuffer();
        // When true, an epoch-millisecond timestamp becomes the first column and shifts every
        // other column right by one.
        if (autoAppendTimeStamp) {
            baseFormat.append(System.currentTimeMillis()).append(SEPARATOR);
        }

        // Null strings become empty columns, so the layout stays fixed: funId 7 with only advertId
        // "ad1" set gives "7", eight separators, "ad1", one more separator and an empty remark.
        baseFormat.append(params.mFunId).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mSender).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationCode).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationResult).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mEntrance).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mTabCategory).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mPosition).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mAssociatedObj).append(SEPARATOR);
        // The advert id sits second to last, so a reader that splits on "||" finds it just before
        // the remark.
        appendStatisticField(baseFormat, params.mAdvertId).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mRemark);

        // No policy is given, so the default uploadStaticData call is used.
        uploadStatisticData(context, LOG_ID, params.mFunId, baseFormat);
    }

    /**
     * A mutable holder whose setters each assign one field and return this; unset strings stay
     * null and upload as empty columns.
     */
    public static class Statistic103Params {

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

        public Statistic103Params funId(int funId) {
            mFunId = funId;
            return this;
        }

        public Statistic103Params sender(String sender) {
            mSender = sender;
            return this;
        }

        public Statistic103Params operationCode(String code) {
            mOperationCode = code;
            return this;
        }

        public Statistic103Params operationResult(String result) {
            mOperationResult = result;
            return this;
        }

        public Statistic103Params entrance(String entrance) {
            mEntrance = entrance;
            return this;
        }

        public Statistic103Params tabCategory(String tabCategory) {
            mTabCategory = tabCategory;
            return this;
        }

        public Statistic103Params position(String position) {
            mPosition = position;
            return this;
        }

        public Statistic103Params associatedObj(String associatedObj) {
            mAssociatedObj = associatedObj;
            return this;
        }

        public Statistic103Params advertId(String advertId) {
            mAdvertId = advertId;
            return this;
        }

        public Statistic103Params remark(String remark) {
            mRemark = remark;
            return this;
        }
    }

}
