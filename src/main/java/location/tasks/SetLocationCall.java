/*
 * Remote call that passes the stored Location to zzay.zza and then completes the task with null,
 * with no callback from the service involved.
 */
package location.tasks;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetLocationCall implements RemoteCall {
    /**
     * Stored as given; a null location is not checked here and goes straight into the service
     * call.
     */
    public final Location location;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(location);
        ((TaskCompletionSource)source).setResult(null);
    }
    
    public SetLocationCall(final Location location) {
        this.location = location;
    }
}
