package vendor.commerce.sdk.luckydog.api;

import app.dalnetro.resources.ExchangeRateCallback;
import base.core.util.callback.AdCallback;

/** Hands the currency (or null on failure) to the listener. */
public class MidValueCallback extends ExchangeRateCallback {

    public MidValueCallback(LuckyDogSdk sdk, AdCallback listener) {
        super(sdk, listener);
    }
}
