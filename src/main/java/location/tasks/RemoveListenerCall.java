package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes a listener's registration at the service only while the inherited flag active is true; once
 * cleared, accept does nothing and the task is never completed here.
 */
public final class RemoveListenerCall extends FusedLocationProviderClient.ListenerCall {
    public final FusedLocationProviderClient client;
    public final ListenerHolder holder;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        final zzay locationService = (zzay) service;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)source;
        if (this.active) {
            // Completion callback built from the client, which completes the task when the service
            // answers.
            final zzai callback = FusedLocationProviderClient.zza(this.client, taskCompletionSource);
            try {
                locationService.zzb(this.holder.getListenerKey(), callback);
            }
            catch (RuntimeException ex) {
                // Runtime failures during removal become task failures instead of escaping
                // accept.
                taskCompletionSource.trySetException(ex);
            }
        }
    }
    
    public RemoveListenerCall(final FusedLocationProviderClient client, final ListenerHolder holder) {
        this.client = client;
        this.holder = holder;
    }
}
