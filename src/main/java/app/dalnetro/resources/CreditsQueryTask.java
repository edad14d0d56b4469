package app.dalnetro.resources;

import java.lang.String;

import app.dalnetro.resources.data.model.CreditsInfo;
import app.dalnetro.resources.log.AppLog;
import app.dalnetro.sdk.core.impl.remote.AdRequest2;
import base.core.task.Task;
import base.core.util.JsonParser;

/**
 * Runs on the task executor and yields a CreditsInfo parsed from the JSON that sdk.adRequest
 * supplies. A failed remote call is rethrown rather than wrapped.
 */
public class CreditsQueryTask extends Task {

    public final DalneTroSdk2 sdk;

    public CreditsQueryTask(DalneTroSdk2 sdk) {

        this.sdk = sdk;
    }

    @Override
    public Object execute(Object v) throws Exception {

        // Read once into a local so that the null check and the call below use the same reference.
        final AdRequest2 adRequest = sdk.adRequest;
        final String jsonData;

        if (adRequest != null) {
            try {

                jsonData = adRequest.getCreditsSync();

            } catch (Throwable t) {

                AppLog.error("DalneTroSdk", "getCreditsSync: ", t);
                // Logged first and then rethrown, so the task's error path still sees the original
                // Throwable.
                throw t;
            }
        } else {

            // With no adRequest, the parser gets null instead of a failed remote call.
            jsonData = null;
        }

        return (CreditsInfo) JsonParser.fromJson(jsonData, CreditsInfo.class);
    }
}
