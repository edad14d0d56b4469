/*
 * Remote call that hands the stored PendingIntent to zzay.zza and completes the task with null
 * right after, so the task only reports that the call returned.
 */
package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveActivityUpdatesCall implements RemoteCall {
    public final PendingIntent intent;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(intent);
        ((TaskCompletionSource)source).setResult(null);
    }
    
    public RemoveActivityUpdatesCall(final PendingIntent intent) {
        this.intent = intent;
    }
}
