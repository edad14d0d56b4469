package app.net.bean;

import java.util.List;

/** A draw: its sequence id and awards, with the events it was drawn for. */
public class SlotRaffleResult extends ResultTimestamp {

    public String sequenceId;
    public List<SlotLottery> awards;
    public List<SlotCountLimit> events;
    public int[] eventIds;

    /** A draw that won something; a draw past the events' limits has no awards. */
    public boolean isValid() {
        return sequenceId != null && awards != null && !awards.isEmpty();
    }
}
