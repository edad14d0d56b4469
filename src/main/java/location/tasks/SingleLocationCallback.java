/*
 * Location callback that completes a task with the first location it receives and then unregisters
 * itself from the client, turning a stream of updates into a single result.
 */
package location.tasks;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SingleLocationCallback extends LocationCallback {

    public final FusedLocationProviderClient client;

    public final TaskCompletionSource source;

    public SingleLocationCallback(final FusedLocationProviderClient client,
                           final TaskCompletionSource source) {
        this.client = client;
        this.source = source;
    }

    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        // trySetResult ignores later results, so extra deliveries that arrive before the removal
        // takes effect do not throw.
        this.source.trySetResult(locationResult.getLastLocation());
        // Passing this same object removes the registration that delivered the result.
        this.client.removeLocationUpdates(this);
    }

    @Override
    public final void onLocationAvailability(final LocationAvailability availability) {
    }
}
