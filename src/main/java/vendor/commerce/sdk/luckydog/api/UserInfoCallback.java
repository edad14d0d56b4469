package vendor.commerce.sdk.luckydog.api;

import app.ads.helper.TtNativeAdHelper;
import base.core.task.TaskCallback;
import base.core.util.callback.AdCallback;

/** Hands the credits (or null on failure) to the listener. */
public class UserInfoCallback extends TaskCallback {

    public final AdCallback listener;

    public UserInfoCallback(LuckyDogSdk sdk, AdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object credits) {
        listener.onResult(credits);
    }

    @Override
    public void onError(Throwable t) {
        TtNativeAdHelper.notifyFailure(listener);
    }
}
