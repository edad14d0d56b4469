/*
 * Copies the outcome of a finished task into a caller-supplied TaskCompletionSource and returns
 * that source's task, so the chain continues with a Location result.
 */
package location.tasks;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultContinuation implements Continuation {
    public final TaskCompletionSource source;
    
    @Override
    public final Object then(final Task task) {
        // Success uses trySetResult, so an already completed source is left as is, while the
        // failure path uses setException, which throws if the source was already set.
        if (task.isSuccessful()) {
            source.trySetResult((Location)task.getResult());
        }
        else if (task.getException() != null) {
            source.setException(task.getException());
        }
        // A failed task with no exception, such as a cancelled one, leaves the returned task
        // pending.
        return source.getTask();
    }
    
    public LocationResultContinuation(final TaskCompletionSource source) {
        this.source = source;
    }
}
