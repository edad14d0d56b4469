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
    public final void accept(final Object o, final Object o2) throws RemoteException {
        // request and intent are read from fields into locals before the call; the argument order
        // differs from the constructor's.
        final GeofencingRequest request = this.request;
        final PendingIntent intent = this.intent;
        final zzay zzay = (zzay) o;
        zzay.zza(request, intent, new GeofencingClient.StatusCallback((TaskCompletionSource)o2));
    }
    
    public AddGeofencesCall(final GeofencingRequest request, final PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }
}
