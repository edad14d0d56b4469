package base.core.task;

/** Hears how a task ended, on the main thread. */
public abstract class TaskCallback {

    public void onSuccess(Object result) {
    }

    public void onError(Throwable t) {
    }
}
