/*
 * Handles the AB center reply for requests made with the ab_center_ip and ab_center_domain
 * resources, in the same way as AbTestDefaultCallback. A failure or an empty body goes to
 * onRequestFailed, which falls back to default_data, and a non-empty body is queued through
 * sendDataMessage for parsing on the main thread.
 */
package app.abtest;

import android.text.TextUtils;

import abcenter.AbCenterClient;
import app.util.SharedPrefs;

/**
 * 获取AB数据回调
 */
public class AbTestResourceCallback implements AbCenterClient.Callback {

    public final AbTestConfig config;
    public final int[] abTestIds;

    public AbTestResourceCallback(AbTestConfig config, int[] abTestIds) {
        this.config = config;
        this.abTestIds = abTestIds;
    }

    /**
     * Assumes config.host is the AbTestManager, since it is cast without a check.
     */
    @Override
    public void onFailure(final String errorMsg, int errorCode) {
        ((AbTestManager) config.host).onRequestFailed("请求失败" + errorMsg, abTestIds);
    }

    @Override
    public void onResponse(String responseData) {
        // 保存获取AB测试数据请求时间
        SharedPrefs.getInstance().prefs.edit().putLong("key_sdk_last_time_request_abtest_time", System.currentTimeMillis()).apply();
        // An empty body is treated as a failure, so the bundled default data is tried.
        if (!TextUtils.isEmpty(responseData)) {
            ((AbTestManager) config.host).sendDataMessage(responseData, abTestIds);
        } else {
            ((AbTestManager) config.host).onRequestFailed("网络获取数据为空", abTestIds);
        }
    }
}
