package app.net.bean;

import java.util.List;

public class EventsResult extends ResultTimestamp {

    public static final int TYPE_SLOT = 1;

    public List<SlotCountLimit> events;

    public SlotCountLimit getSlot() {
        if (events != null) {
            for (SlotCountLimit event : events) {
                if (event != null && event.type == TYPE_SLOT) return event;
            }
        }
        return null;
    }
}
