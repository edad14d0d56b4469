/*
 * Builds the same ten-column "||"-delimited record as the 104 class under log id 105 and sends it
 * with the immediately_always policy. The only other difference is that the setter for the
 * function id is named productId. Callers chain setters on Statistic105Params and then call
 * upload.
 */
package com.cs.bd.commerce.util.statistics;

import android.content.Context;

public class Base105Statistic extends BaseStatistic {

    public static final int LOG_ID = 105;

    public static void upload(Context context, boolean autoAppendTimeStamp, Statistic105Params params) {

        StringBuffer baseFormat = new StringBuffer();
        // When true, an epoch-millisecond timestamp becomes the first column, so every later
        // column sits one place further right.
        if (autoAppendTimeStamp) {
            baseFormat.append(System.currentTimeMillis()).append(SEPARATOR);
        }

        // Null strings become empty columns, so each value keeps its place: funId 9 with only
        // remark "x" set gives "9", then nine separators, then "x".
        baseFormat.append(params.mFunId).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mSender).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationCode).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationResult).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mEntrance).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mTabCategory).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mPosition).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mAssociatedObj).append(SEPARATOR);
        // The advert id sits just before the remark, which is last and has no trailing separator.
        appendStatisticField(baseFormat, params.mAdvertId).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mRemark);

        // immediately_always makes uploadStatisticData call uploadStaticDataForOptions with the
        // OPTION_INDEX_IMMEDIATELY_ANYWAY option.
        uploadStatisticData(context, LOG_ID, params.mFunId, baseFormat, SatisticsUploadPolicy.immediately_always);
    }

    /**
     * A mutable holder; each setter assigns one field and returns this for chaining.
     */
    public static class Statistic105Params {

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

        /**
         * This class has no funId setter; productId is the setter that assigns mFunId.
         */
        public Statistic105Params productId(int funId) {
            mFunId = funId;
            return this;
        }

        public Statistic105Params sender(String sender) {
            mSender = sender;
            return this;
        }

        public Statistic105Params operationCode(String code) {
            mOperationCode = code;
            return this;
        }

        public Statistic105Params operationResult(String result) {
            mOperationResult = result;
            return this;
        }

        public Statistic105Params entrance(String entrance) {
            mEntrance = entrance;
            return this;
        }

        public Statistic105Params tabCategory(String tabCategory) {
            mTabCategory = tabCategory;
            return this;
        }

        public Statistic105Params position(String position) {
            mPosition = position;
            return this;
        }

        public Statistic105Params associatedObj(String associatedObj) {
            mAssociatedObj = associatedObj;
            return this;
        }

        public Statistic105Params advertId(String advertId) {
            mAdvertId = advertId;
            return this;
        }

        public Statistic105Params remark(String remark) {
            mRemark = remark;
            return this;
        }
    }

}
