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

    @Override
    public void onFailure(final String errorMsg, int errorCode) {
        ((AbTestManager) config.listener).onRequestFailed("请求失败" + errorMsg, abTestIds);
    }

    @Override
    public void onResponse(String encodeData) {
        // 保存获取AB测试数据请求时间
        SharedPrefs.getInstance().prefs.edit().putLong("key_sdk_last_time_request_abtest_time", System.currentTimeMillis()).apply();
        if (!TextUtils.isEmpty(encodeData)) {
            ((AbTestManager) config.listener).sendDataMessage(encodeData, abTestIds);
        } else {
            ((AbTestManager) config.listener).onRequestFailed("网络获取数据为空", abTestIds);
        }
    }
}
