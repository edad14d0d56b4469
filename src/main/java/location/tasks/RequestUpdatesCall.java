/*
 * Remote call object holding one PendingIntent: accept runs against the connected zzay service and
 * wraps the caller's TaskCompletionSource in a FusedLocationProviderClient.StatusCallback, so
 * completion follows the service's reply.
 */
package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Requests updates delivered to the stored PendingIntent; the task completes through the StatusCallback
 * callback, not here.
 */
public final class RequestUpdatesCall implements RemoteCall {
    /**
     * Final and set once in the constructor, so a given instance always targets the same
     * PendingIntent.
     */
    public final PendingIntent intent;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(intent, new FusedLocationProviderClient.StatusCallback((TaskCompletionSource)source));
    }
    
    public RequestUpdatesCall(final PendingIntent intent) {
        this.intent = intent;
    }
}
