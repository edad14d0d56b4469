package app.dalnetro.resources.event.result;

import app.net.bean.SlotCountLimit;
import app.net.bean.SlotRaffleResult;

/** The outcome of launching events as the app reads it from the service's JSON. */
public class EventResponse extends app.dalnetro.sdk.core.impl.data.event.EventResponse {

    public EventResponse(int[] eventIds, java.lang.String message, SlotCountLimit[] events, SlotRaffleResult result) {
        super(eventIds, message, events, result);
    }
}
