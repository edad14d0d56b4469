package app.net.bean;

/** The user's currency and how many of it a dollar of cash is worth. */
public class CurrencyInfo extends ResultTimestamp {

    public String currency;
    public double rate;
}
