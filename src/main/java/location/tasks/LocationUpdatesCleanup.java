package location.tasks;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

/**
 * Stops a listener's updates: clears its flag first so its pending removal call does nothing,
 * removes the callback, then runs the optional completion.
 */
public final class LocationUpdatesCleanup implements FusedLocationProviderClient.UpdatesEndHook {
    public final FusedLocationProviderClient client;
    public final FusedLocationProviderClient.ListenerCall listener;
    public final LocationCallback callback;
    public final FusedLocationProviderClient.UpdatesEndHook completion;
    
    @Override
    public final void zza() {
        // Must precede removal so a RemoveListenerCall running later skips removing again.
        listener.active = false;
        client.removeLocationUpdates(callback);
        // completion may be null, in which case nothing further runs.
        if (completion != null) {
            completion.zza();
        }
    }
    
    public LocationUpdatesCleanup(final FusedLocationProviderClient client, final FusedLocationProviderClient.ListenerCall listener, final LocationCallback callback, final FusedLocationProviderClient.UpdatesEndHook completion) {
        this.client = client;
        this.listener = listener;
        this.callback = callback;
        this.completion = completion;
    }
}
