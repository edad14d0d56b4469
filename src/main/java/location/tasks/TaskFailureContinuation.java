/*
 * Continuation that forwards a failure into a caller-supplied TaskCompletionSource and returns
 * that source's task; a successful input leaves the source untouched.
 */
package location.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskFailureContinuation implements Continuation {
    public final TaskCompletionSource source;
    public final Task task;
    
    @Override
    public final Object then(final Task task) {
        // On success nothing is set here, so the returned task stays pending until other code
        // completes it.
        if (!task.isSuccessful()) {
            // The reported exception is taken from the stored task.
            if (task.getException() != null) {
                source.setException(this.task.getException());
            }
            else {
                // A failed task without an exception, for example a cancelled one, completes the
                // source with null instead of failing it.
                source.trySetResult(null);
            }
        }
        return source.getTask();
    }
    
    public TaskFailureContinuation(final TaskCompletionSource source, final Task task) {
        this.source = source;
        this.task = task;
    }
}
