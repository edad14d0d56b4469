package app.net;

import common.util.function.ValueFilter;

/** A chain step that runs one fixed task and keeps its value while the filter accepts it. */
public class TaskChain<T> extends ChainAction.Step {

    public final ActionTask task;
    public ValueFilter filter;
    public volatile T cached;

    public TaskChain(ActionTask task) {
        this.task = task;
    }

    @Override
    public ActionTask genNext(Object value) {
        return task;
    }

    @Override
    public Object proceed(ActionTask nextTask) throws Exception {
        final T value = cached;
        if (value != null) {
            return value;
        }
        final T result = nextTask.request();
        if (filter == null || Boolean.TRUE.equals(filter.accept(result))) {
            cached = result;
        }
        return result;
    }
}
