package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes activity updates tied to the PendingIntent and completes the task with null immediately,
 * without waiting for the service.
 */
public final class RemoveActivityUpdatesCall implements RemoteCall {
    public final PendingIntent intent;
    
    @Override
    public final void accept(final Object o, final Object o2) throws RemoteException {
        final PendingIntent intent = this.intent;
        final zzay zzay = (zzay) o;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o2;
        zzay.zza(intent);
        // Skipped if the call above throws, which leaves the task pending.
        taskCompletionSource.setResult((Object)null);
    }
    
    public RemoveActivityUpdatesCall(final PendingIntent intent) {
        this.intent = intent;
    }
}
