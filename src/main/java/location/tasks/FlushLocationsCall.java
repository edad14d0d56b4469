package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stateless flush request shared as one instance; the StatusCallback completes the task when the
 * service answers.
 */
public final class FlushLocationsCall implements RemoteCall {
    public static final RemoteCall INSTANCE = new FlushLocationsCall();
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(new FusedLocationProviderClient.StatusCallback((TaskCompletionSource)source));
    }
}
