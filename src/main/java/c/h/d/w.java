package c.h.d;

/** Thrown when JSON text is malformed. */
public class w extends RuntimeException {

    public w(Throwable cause) {
        super(cause);
    }
}
