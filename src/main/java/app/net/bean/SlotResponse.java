package app.net.bean;

/** The answer to a claim: whether it was settled and the user's points after it. */
public class SlotResponse extends ResultTimestamp {

    public boolean success;
    public int point;
}
