/*
 * Turns a status reply from the location service into a task outcome: a success status completes
 * the task with true, and any other status, or a missing one, fails it with an ApiException. The
 * caller-supplied TaskCompletionSource is the only state.
 */
package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzac;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanStatusCallback
        extends zzah {

    public final TaskCompletionSource source;

    public BooleanStatusCallback(final TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void zza(final zzac statusResponse)
            throws RemoteException {
        final Status status = statusResponse.getStatus();
        // A null status is reported as an INTERNAL_ERROR ApiException instead of being
        // dereferenced.
        if (status == null) {
            this.source.trySetException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "Got null status from location service")));
        }
        else if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // setResult throws IllegalStateException if the task was already completed, unlike the
            // trySetException calls on the failure paths.
            this.source.setResult(true);
        }
        else {
            this.source.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }

    @Override
    public final void a_() {
    }
}
