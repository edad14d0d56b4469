package app.dalnetro.resources;

import java.lang.String;

import app.dalnetro.resources.event.result.EventResponse;
import app.dalnetro.resources.log.AppLog;
import app.dalnetro.sdk.core.impl.remote.AdRequest2;
import base.core.task.Task;
import base.core.util.JsonParser;

/**
 * Launches the given event ids through sdk.adRequest. Unlike the query tasks, every failure
 * becomes an EventResponse carrying a message, so execute never throws from here.
 */
public class EventLaunchTask extends Task {

    public final int[] eventIds;
    public final DalneTroSdk2 sdk;

    public EventLaunchTask(DalneTroSdk2 sdk, int[] eventIds) {

        this.sdk = sdk;
        this.eventIds = eventIds;
    }

    @Override
    public Object execute(Object v) throws Exception {

        // Fields are copied into locals so that every response below reports the same eventIds
        // array.
        final DalneTroSdk2 sdk = this.sdk;
        final int[] eventIds = this.eventIds;

        final AdRequest2 adRequest = sdk.adRequest;
        final String jsonData;

        if (adRequest != null) {
            try {

                jsonData = adRequest.launchEventSync(eventIds);

            } catch (Throwable t) {

                AppLog.error("DalneTroSdk", "launchEvent: ", t);
                // The exception is logged and then swallowed. Callers see only this message, not
                // the cause.
                return new EventResponse(eventIds, "Something goes wrong while requiring data via AIDL", null, null);
            }
        } else {

            jsonData = null;
        }

        // Covers both a missing adRequest and a remote call that returned null. Both are reported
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
