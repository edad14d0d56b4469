/*
 * Receives the AB center reply for requests made without ip and domain resources, and routes it
 * back to AbTestManager. A failure or an empty body goes to onRequestFailed, and a non-empty body
 * goes to sendDataMessage for parsing on the main thread.
 */
package app.abtest;

import android.text.TextUtils;

import abcenter.AbCenterClient;
import app.util.SharedPrefs;

/**
 * 获取AB数据默认回调
 */
public class AbTestDefaultCallback implements AbCenterClient.Callback {

    public final AbTestConfig config;
    public final int[] abTestIds;

    public AbTestDefaultCallback(AbTestConfig config, int[] abTestIds) {
        this.config = config;
        this.abTestIds = abTestIds;
    }

    /**
     * config.host must be the AbTestManager, because both callbacks cast it without a check.
     */
    @Override
    public void onFailure(final String errorMsg, int errorCode) {
        ((AbTestManager) config.host).onRequestFailed("请求失败" + errorMsg, abTestIds);
    }

    @Override
    public void onResponse(String responseData) {
        // The request time is stored on every response, even an empty one.
        SharedPrefs.getInstance().prefs.edit().putLong("key_sdk_last_time_request_abtest_time", System.currentTimeMillis()).apply();
        if (!TextUtils.isEmpty(responseData)) {
            ((AbTestManager) config.host).sendDataMessage(responseData, abTestIds);
        } else {
            ((AbTestManager) config.host).onRequestFailed("网络获取数据为空", abTestIds);
        }
    }
}
