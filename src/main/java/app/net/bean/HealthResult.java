package app.net.bean;

/** The task server's health: code 10000 when it is up. */
public class HealthResult extends ResultTimestamp {

    public int code;
}
