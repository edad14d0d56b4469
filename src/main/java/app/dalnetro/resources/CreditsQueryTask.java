package app.dalnetro.resources;

import java.lang.String;

import app.dalnetro.resources.data.model.CreditsInfo;
import app.dalnetro.resources.log.AppLog;
import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import base.core.task.Task;
import base.core.util.JsonParser;

/**
 * Runs on the task executor and yields a CreditsInfo parsed from the JSON that sdk.service
 * supplies. A failed remote call is rethrown rather than wrapped.
 */
public class CreditsQueryTask extends Task {

    public final DalneTroClient sdk;

    public CreditsQueryTask(DalneTroClient sdk) {

        this.sdk = sdk;
    }

    @Override
    public Object execute(Object v) throws Exception {

        // Read once into a local so that the null check and the call below use the same reference.
        final IDalneTroService service = sdk.service;
        final String jsonData;

        if (service != null) {
            try {

                jsonData = service.getCreditsSync();

            } catch (Throwable t) {

                AppLog.error("DalneTroSdk", "getCreditsSync: ", t);
                // Logged first and then rethrown, so the task's error path still sees the original
                // Throwable.
                throw t;
            }
        } else {

            // With no service, the parser gets null instead of a failed remote call.
            jsonData = null;
        }

        return JsonParser.fromJson(jsonData, CreditsInfo.class);
    }
}
