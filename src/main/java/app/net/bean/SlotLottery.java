package app.net.bean;

/** One award of a draw: the event it was drawn for and the points it is worth. */
public class SlotLottery extends ResultTimestamp {

    public Integer lottery_id;
    public int point;

    public boolean isValid() {
        return lottery_id != null && point > 0;
    }
}
