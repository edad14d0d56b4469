package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Checks device location settings against the request; SettingsClient.StatusCallback completes the task, and
 * the third argument is always null here.
 */
public final class CheckSettingsCall implements RemoteCall {
    public final LocationSettingsRequest request;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(request, new SettingsClient.StatusCallback((TaskCompletionSource)source), null);
    }
    
    public CheckSettingsCall(final LocationSettingsRequest request) {
        this.request = request;
    }
}
