package vendor.commerce.sdk.luckydog.api;

import app.dalnetro.resources.CurrencyQueryTask;
import base.core.task.Task;

/** Builds the task that asks the service for the user's currency and its exchange rate. */
public class MidValueTaskBuilder {

    public final LuckyDogSdk sdk;

    public MidValueTaskBuilder(LuckyDogSdk sdk) {
        this.sdk = sdk;
    }

    public Task build() {
        return new CurrencyQueryTask(sdk);
    }
}
