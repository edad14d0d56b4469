package app.net.bean;

/** A redeem order: its id, state (1 = pending) and the user's points left. */
public class RedeemResult extends ResultTimestamp {

    public int orderId;
    public int state;
    public int point;
}
