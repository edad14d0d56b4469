package base.core.util.callback;

/** Receives a result; null stands for a failure. */
public interface AdCallback {

    void onResult(Object result);
}
