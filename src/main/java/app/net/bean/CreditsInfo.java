package app.net.bean;

/** The user's points and the cash they are worth. */
public class CreditsInfo extends ResultTimestamp {

    public int point;
    public double cash;
    /** Set when the points come straight from the server, with no awards settled on the device. */
    public boolean ignoreLocalSettlement;

    public int getPointValue() {
        return point;
    }
}
