package app.dalnetro.sdk.core.impl.data.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.action.EventsRequest;
import app.action.LotteryAction;
import app.action.SlotRequest;
import app.net.bean.EventsResult;
import app.net.bean.SlotCountLimit;
import app.net.bean.SlotRaffleResult;
import app.net.bean.SlotResponse;

/** Custom events of the game (ids the server knows): draws for them and claims the awards. */
public class CustomEventHelper {

    /** The server's events. */
    public static class Repository {
        public EventsResult querySync(Object unused) throws Exception {
            return new EventsRequest().request();
        }
    }

    private static CustomEventHelper instance;

    public final Repository repository = new Repository();

    public static synchronized CustomEventHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CustomEventHelper();
        }
        return instance;
    }

    /**
     * Draws for the events ids among the server's events and claims the draw. Ids the server does
     * not know are left out, unless single, where the one id must be known.
     */
    public EventResponse settleEvents(int[] ids, EventsResult result, boolean single) {
        if (result == null) {
            return new EventResponse(ids, "Bad network or no data", null, null);
        }
        Map<Integer, SlotCountLimit> map = result.getEventMap();
        List<SlotCountLimit> found = new ArrayList<>();
        for (int id : ids) {
            SlotCountLimit event = map.get(id);
            if (event != null) {
                found.add(event);
            } else if (single) {
                found.clear();
                break;
            }
        }
        if (found.isEmpty()) {
            return new EventResponse(ids, "Event for specified sequence does not exist", null, null);
        }
        SlotCountLimit[] events = found.toArray(new SlotCountLimit[0]);
        try {
            SlotRaffleResult draw = new LotteryAction(events).request();
            SlotResponse claim = new SlotRequest(draw).request();
            if (claim == null || !claim.success) {
                return new EventResponse(ids, "Claim failed", null, draw);
            }
            return new EventResponse(ids, "Claim successfully", events, draw);
        } catch (Exception e) {
            return new EventResponse(ids, String.valueOf(e.getMessage()), null, null);
        }
    }
}
