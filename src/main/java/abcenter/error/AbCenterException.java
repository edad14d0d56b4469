package abcenter.error;

/** A request to the A/B center that could not be made. */
public class AbCenterException extends Exception {

    public AbCenterException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
