package location.tasks;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

/**
 * Stops a listener's updates: clears its flag first so a pending registration does nothing,
 * removes the callback, then runs the optional completion.
 */
public final class LocationUpdatesCleanup implements FusedLocationProviderClient.a {
    public final FusedLocationProviderClient client;
    public final FusedLocationProviderClient.c_2 listener;
    public final LocationCallback callback;
    public final FusedLocationProviderClient.a completion;
    
    @Override
    public final void zza() {
        final FusedLocationProviderClient client = this.client;
        final FusedLocationProviderClient.c_2 listener = this.listener;
        final LocationCallback locationCallback = this.callback;
        final FusedLocationProviderClient.a completion = this.completion;
        // Must precede removal so a ListenerRegistrationCall running later skips registering.
        listener.a = false;
        client.removeLocationUpdates(locationCallback);
        // completion may be null, in which case nothing further runs.
        if (completion != null) {
            completion.zza();
        }
    }
    
    public LocationUpdatesCleanup(final FusedLocationProviderClient client, final FusedLocationProviderClient.c_2 listener, final LocationCallback callback, final FusedLocationProviderClient.a completion) {
        this.client = client;
        this.listener = listener;
        this.callback = callback;
        this.completion = completion;
    }
}
