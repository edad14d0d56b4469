package app.dalnetro.resources;

import java.lang.String;

import app.dalnetro.sdk.core.impl.ui.slot.strategy.SlotStrategy;
import app.net.bean.SlotRaffleResult;
import base.core.util.JsonParser;
import base.core.util.JsonUtil;

/**
 * The answer to "may slot entrance slotId open now": its strategy, the reason, and the cached draw
 * the slot page will show. It crosses the binder and the service's Intent as JSON.
 */
public class Entrance extends JsonUtil {

    public int slotId;
    public SlotStrategy strategy;
    public String msg;
    public SlotRaffleResult mBean;

    public Entrance(int slotId, SlotStrategy strategy, String msg) {
        this.slotId = slotId;
        this.strategy = strategy;
        this.msg = msg;
    }

    /** The entrance in the json, or null for null or malformed json. */
    public static Entrance fromJson(String json) {
        return JsonParser.parse(json, Entrance.class);
    }

    public boolean isAvailable() {
        return strategy != null && strategy.isAvailable();
    }

    /** For the app: the entrance may be opened (command 1 of the service). */
    public boolean canOpen() {
        return isAvailable() && mBean != null;
    }
}
