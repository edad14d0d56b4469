package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Adds the requested geofences with the PendingIntent that receives their events; the
 * GeofencingClient.StatusCallback callback completes the task from the service reply.
 */
public final class AddGeofencesCall implements RemoteCall {
    public final PendingIntent intent;
    public final GeofencingRequest request;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        // The argument order differs from the constructor's.
        ((zzay)service).zza(request, intent, new GeofencingClient.StatusCallback((TaskCompletionSource)source));
    }
    
    public AddGeofencesCall(final GeofencingRequest request, final PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }
}
