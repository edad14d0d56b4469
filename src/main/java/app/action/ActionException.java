package app.action;

/** A failed action: mErr is the server's code or HTTP status, -1 when there is none. */
public class ActionException extends Exception {

    public final int mErr;

    public ActionException(String message) {
        this(message, -1);
    }

    public ActionException(String message, int err) {
        super(message);
        mErr = err;
    }
}
