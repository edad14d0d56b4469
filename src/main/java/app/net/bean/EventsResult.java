package app.net.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventsResult extends ResultTimestamp {

    public static final int TYPE_SLOT = 1;

    public List<SlotCountLimit> events;

    /** The events by id. */
    public Map<Integer, SlotCountLimit> getEventMap() {
        Map<Integer, SlotCountLimit> map = new HashMap<>();
        if (events != null) {
            for (SlotCountLimit event : events) {
                if (event != null) map.put(event.id, event);
            }
        }
        return map;
    }

    public SlotCountLimit getSlot() {
        if (events != null) {
            for (SlotCountLimit event : events) {
                if (event != null && event.type == TYPE_SLOT) return event;
            }
        }
        return null;
    }
}
