package lib.frame.proxy;

public interface BackPressHandler {
    /** True consumes the Back press. */
    boolean isHandled();
}
