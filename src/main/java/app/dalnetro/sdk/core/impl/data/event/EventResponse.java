package app.dalnetro.sdk.core.impl.data.event;

import app.net.bean.SlotCountLimit;
import app.net.bean.SlotRaffleResult;
import base.core.util.JsonUtil;

/** The outcome of settling or querying custom events; it crosses the binder as JSON. */
public class EventResponse extends JsonUtil {

    public int[] eventIds;
    public String message;
    /** The events concerned; none when it failed. */
    public SlotCountLimit[] events;
    /** The draw the settled events won. */
    public SlotRaffleResult result;

    public EventResponse(int[] eventIds, String message, SlotCountLimit[] events, SlotRaffleResult result) {
        this.eventIds = eventIds;
        this.message = message;
        this.events = events;
        this.result = result;
    }

    public boolean isSuccess() {
        return events != null && events.length > 0;
    }
}
