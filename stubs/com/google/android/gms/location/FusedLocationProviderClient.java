// Stand-in for Play services' fused location client (the location library is served by no registry
// under the names the app's shrunk copy uses); it talks to the stand-in location service zzay.
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {

    /** A hook run when a listener's updates end. */
    public interface UpdatesEndHook {
        void zza();
    }

    /** A service call on a listener's registration; it runs only while {@code active} is true. */
    public abstract static class ListenerCall implements RemoteCall {
        public boolean active = true;
    }

    /** Completes a Task<Void> from the service's status reply. */
    public static class StatusCallback extends zzai {
        public StatusCallback(TaskCompletionSource<Void> source) {
            super(source);
        }
    }

    private final zzay service;

    public FusedLocationProviderClient(zzay service) {
        this.service = service;
    }

    public static zzai zza(FusedLocationProviderClient client, TaskCompletionSource<Void> source) {
        return new zzai(source);
    }

    /** Removes the callback's registration at the service. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            service.zzb(ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName()), zza(this, source));
        } catch (RemoteException | RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
