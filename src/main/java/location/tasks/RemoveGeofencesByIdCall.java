package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/**
 * Removes geofences by the ids in the stored list; completion comes from the GeofencingClient.StatusCallback
 * callback, so the task stays pending until the service replies.
 */
public final class RemoveGeofencesByIdCall implements RemoteCall {
    public final List geofenceIds;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(geofenceIds, new GeofencingClient.StatusCallback((TaskCompletionSource)source));
    }
    
    public RemoveGeofencesByIdCall(final List geofenceIds) {
        this.geofenceIds = geofenceIds;
    }
}
