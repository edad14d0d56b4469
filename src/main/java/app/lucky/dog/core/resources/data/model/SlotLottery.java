package app.lucky.dog.core.resources.data.model;

import base.core.util.JsonParser;

/** An award as the reward broadcasts carry it (its JSON). */
public class SlotLottery extends app.net.bean.SlotLottery {

    /** The award in the text, or null for null or malformed text. */
    public static SlotLottery parse(String json) {
        return JsonParser.parse(json, SlotLottery.class);
    }
}
