package app.net.bean;

/** An event of the user's: its id, type (1 = the slot) and how many draws it allows a day. */
public class SlotCountLimit extends ResultTimestamp {

    public int id;
    public int type;
    public int countLimitation;
}
