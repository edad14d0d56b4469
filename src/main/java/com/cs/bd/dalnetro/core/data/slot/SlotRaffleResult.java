package com.cs.bd.dalnetro.core.data.slot;

import java.util.List;

import app.net.bean.ResultTimestamp;
import base.core.util.JsonParser;

/** A draw as the slot machine spins it, read from the JSON of {@link app.net.bean.SlotRaffleResult}. */
public class SlotRaffleResult extends ResultTimestamp {

    public String sequenceId;
    public List<SlotLottery> awards;
    public int[] eventIds;

    /** The first award, or an empty one (a miss) when the draw won nothing. */
    public SlotLottery getLottery() {
        if (awards == null || awards.isEmpty()) {
            awards = new java.util.ArrayList<>();
            awards.add(new SlotLottery());
        }
        return awards.get(0);
    }

    public static SlotRaffleResult of(app.net.bean.SlotRaffleResult result) {
        return JsonParser.fromJson(result.toString(), SlotRaffleResult.class);
    }
}
