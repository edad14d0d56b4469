// Stand-in for Play services' geofencing client (the location library is served by no registry under the
// names the app's shrunk copy uses): only its reply callback.
package com.google.android.gms.location;

import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GeofencingClient {

    /** Completes a Task<Void> from the service's status reply. */
    public static class StatusCallback extends zzai {
        public StatusCallback(TaskCompletionSource<Void> source) {
            super(source);
        }
    }
}
