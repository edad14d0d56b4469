package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes all geofences registered with the stored PendingIntent; the GeofencingClient.StatusCallback callback
 * completes the task with the service reply.
 */
public final class RemoveGeofencesByIntentCall implements RemoteCall {
    public final PendingIntent intent;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zzb(intent, new GeofencingClient.StatusCallback((TaskCompletionSource)source));
    }
    
    public RemoveGeofencesByIntentCall(final PendingIntent intent) {
        this.intent = intent;
    }
}
