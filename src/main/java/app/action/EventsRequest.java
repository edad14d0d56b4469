package app.action;

import app.net.bean.EventsResult;

/** The user's events, with the slot among them. */
public class EventsRequest extends ApiAction<EventsResult> {

    public EventsRequest() {
        super("EventsRequest", EventsResult.class, "/api/v1/events");
    }
}
