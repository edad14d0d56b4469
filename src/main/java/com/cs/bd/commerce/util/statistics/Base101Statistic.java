/*
 * Builds one "||"-delimited record from a Statistic101Params and hands it to
 * BaseStatistic.uploadStatisticData under log id 101. No upload policy is passed, so the default
 * upload path is taken. Callers fill the params through chained setters and then call upload once.
 */
package com.cs.bd.commerce.util.statistics;

import android.content.Context;

public class Base101Statistic extends BaseStatistic {

    public static final int LOG_ID = 101;

    public static void upload(Context context, boolean autoAppendTimeStamp, Statistic101Params params) {

        StringBuffer baseFormat = new StringBuffer();
        // When true, the current epoch-millisecond time becomes an extra leading column and every
        // later column shifts right by one, so the receiver must know which form is sent.
        if (autoAppendTimeStamp) {
            baseFormat.append(System.currentTimeMillis()).append(SEPARATOR);
        }

        // appendStatisticField turns null into an empty column, so positions stay fixed: funId 5
        // with only remark "r" set gives "5", then eight separators, then "r".
        baseFormat.append(params.mFunId).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mSender).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationCode).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mOperationResult).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mEntrance).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mTabCategory).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mPosition).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mAssociatedObj).append(SEPARATOR);
        appendStatisticField(baseFormat, params.mRemark);

        // Without a policy argument, uploadStatisticData takes the plain uploadStaticData call.
        uploadStatisticData(context, LOG_ID, params.mFunId, baseFormat);
    }

    /**
     * A mutable holder whose setters each assign one field and return this for chaining; no value
     * is checked.
     */
    public static class Statistic101Params {

        /**
         * Written as the first data column and also passed separately as the funId argument of the
         * upload.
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
        // 备注
        public String mRemark;

        public Statistic101Params funId(int funId) {
            mFunId = funId;
            return this;
        }

        public Statistic101Params sender(String sender) {
            mSender = sender;
            return this;
        }

        public Statistic101Params operationCode(String code) {
            mOperationCode = code;
            return this;
        }

        public Statistic101Params operationResult(String result) {
            mOperationResult = result;
            return this;
        }

        public Statistic101Params entrance(String entrance) {
            mEntrance = entrance;
            return this;
        }

        public Statistic101Params tabCategory(String tabCategory) {
            mTabCategory = tabCategory;
            return this;
        }

        public Statistic101Params position(String position) {
            mPosition = position;
            return this;
        }

        public Statistic101Params associatedObj(String associatedObj) {
            mAssociatedObj = associatedObj;
            return this;
        }

        public Statistic101Params remark(String remark) {
            mRemark = remark;
            return this;
        }
    }

}
