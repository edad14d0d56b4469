/*
 * Relays a task's outcome to an AdCallback: a failure is logged and handed to
 * TtNativeAdHelper.notifyFailure, while a success passes the result object, which may be null,
 * straight to callback.onResult.
 */
package app.dalnetro.resources;

import app.ads.helper.TtNativeAdHelper;
import app.dalnetro.resources.log.AppLog;
import base.core.task.TaskCallback;
import base.core.util.callback.AdCallback;

public class ExchangeRateCallback extends TaskCallback {

    public final AdCallback callback;

    public ExchangeRateCallback(DalneTroClient sdk, AdCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onError(Throwable t) {

        AppLog.error("DalneTroSdk", "\u83b7\u53d6\u6c47\u7387\u5931\u8d25: ", t);
        TtNativeAdHelper.notifyFailure(this.callback);
    }

    @Override
    public void onSuccess(Object currencyInfo) {

        AppLog.info("DalneTroSdk", "\u6210\u529f\u83b7\u53d6\u6c47\u7387\uff0c\u4f46\u53ef\u80fd\u4e3a\u7a7a");

        // The null check guards only the success path; onError passes callback to the helper as it
        // is.
        if (callback != null) {

            callback.onResult(currencyInfo);
        }
    }
}
