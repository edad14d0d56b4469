package base.core.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A piece of work run off the main thread whose outcome goes to its callbacks on the main thread. */
public abstract class Task {

    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public static class Callbacks {

        final List<TaskCallback> list = new CopyOnWriteArrayList<>();

        public void register(TaskCallback callback) {
            list.add(callback);
        }
    }

    public final Callbacks callbacks = new Callbacks();
    /** The executor to run on, if the task has its own. */
    public Executor executor;

    public abstract Object execute(Object v) throws Exception;

    public void execute() {
        executeOnExecutor(DEFAULT_EXECUTOR);
    }

    public void executeOnExecutor(Executor executor) {
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Throwable error = null;
                try {
                    result = execute(null);
                } catch (Throwable t) {
                    error = t;
                }
                final Object value = result;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        for (TaskCallback callback : callbacks.list) {
                            if (failure != null) callback.onError(failure);
                            else callback.onSuccess(value);
                        }
                    }
                });
            }
        });
    }
}
