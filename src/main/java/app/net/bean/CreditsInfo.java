package app.net.bean;

/** The user's points and the cash they are worth. */
public class CreditsInfo extends ResultTimestamp {

    public int point;
    public double cash;
}
