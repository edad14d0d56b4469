package app.net;

/**
 * One request or chain of requests of the reward module, run synchronously on the caller's thread.
 */
public abstract class ActionTask {

    public final String name;

    public ActionTask(String name) {
        this.name = name;
    }

    public abstract Object execute() throws Exception;

    /** Runs the task and hands its result back as the type the caller assigns it to. */
    @SuppressWarnings("unchecked")
    public <R> R request() throws Exception {
        return (R) execute();
    }
}
