// Stand-in for Play services' location callback that completes a Task<Void> from the service's status
// reply (an internal type of the location library, which no registry serves under this name).
package com.google.android.gms.internal.location;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzai extends zzah {

    private final TaskCompletionSource<Void> source;

    public zzai(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    /** A success status completes the task with null, any other fails it with the status's ApiException. */
    @Override
    public void zza(zzac reply) {
        if (reply.getStatus().isSuccess()) {
            source.trySetResult(null);
        } else {
            source.trySetException(ApiExceptionUtil.fromStatus(reply.getStatus()));
        }
    }
}
