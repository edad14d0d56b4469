package vendor.commerce.sdk.luckydog.api;

import app.dalnetro.resources.CreditsQueryTask;
import base.core.task.Task;

/** Builds the task that asks the service for the user's credits. */
public class UserInfoTaskBuilder {

    public final LuckyDogSdk sdk;

    public UserInfoTaskBuilder(LuckyDogSdk sdk) {
        this.sdk = sdk;
    }

    public Task build() {
        return new CreditsQueryTask(sdk);
    }
}
