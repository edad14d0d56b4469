package app.dalnetro.resources;

import java.lang.String;

import app.dalnetro.resources.event.result.EventResponse;
import app.dalnetro.resources.log.AppLog;
import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import base.core.task.Task;
import base.core.util.JsonParser;

/**
 * Launches the given event ids through sdk.service. Unlike the query tasks, every failure
 * becomes an EventResponse carrying a message, so execute never throws from here.
 */
public class EventLaunchTask extends Task {

    public final int[] eventIds;
    public final DalneTroClient sdk;

    public EventLaunchTask(DalneTroClient sdk, int[] eventIds) {

        this.sdk = sdk;
        this.eventIds = eventIds;
    }

    @Override
    public Object execute(Object v) throws Exception {

        final IDalneTroService service = sdk.service;
        final String jsonData;

        if (service != null) {
            try {

                jsonData = service.launchEventSync(eventIds);

            } catch (Throwable t) {

                AppLog.error("DalneTroSdk", "launchEvent: ", t);
                // The exception is logged and then swallowed. Callers see only this message, not
                // the cause.
                return new EventResponse(eventIds, "Something goes wrong while requiring data via AIDL", null, null);
            }
        } else {

            jsonData = null;
        }

        // Covers both a missing service and a remote call that returned null. Both are reported
        // as not set up.
        if (jsonData == null) {
            return new EventResponse(eventIds, "DalneTroSdk has not been setup", null, null);
        }

        EventResponse response = JsonParser.fromJson(jsonData, EventResponse.class);

        // A null parse result is replaced here, so this task never returns null.
        if (response == null) {
            response = new EventResponse(eventIds, "Unable to retrieve instance from json", null, null);
        }

        return response;
    }
}
