package app.net.bean;

import java.util.List;

/** A draw: its sequence id and awards, with the events it was drawn for. */
public class SlotRaffleResult extends ResultTimestamp {

    public String sequenceId;
    public List<SlotLottery> awards;
    public List<SlotCountLimit> events;
    public int[] eventIds;

    /** The first event the draw was made for (the slot's daily limit), or null. */
    public SlotCountLimit getCountLimit() {
        return events == null || events.isEmpty() ? null : events.get(0);
    }

    public boolean isSuccess() {
        return isValid();
    }

    /** The draw's first award. */
    public SlotLottery getLottery() {
        return awards == null || awards.isEmpty() ? null : awards.get(0);
    }

    public String getSequenceId() {
        return sequenceId;
    }

    /** A draw that won something; a draw past the events' limits has no awards. */
    public boolean isValid() {
        return sequenceId != null && awards != null && !awards.isEmpty();
    }
}
