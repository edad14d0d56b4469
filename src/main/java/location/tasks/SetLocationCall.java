package location.tasks;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Pushes the stored Location to the service and completes the task with null once that call
 * returns without throwing.
 */
public final class SetLocationCall implements RemoteCall {
    public final Location location;
    
    @Override
    public final void accept(final Object o, final Object o2) throws RemoteException {
        final Location location = this.location;
        final zzay zzay = (zzay) o;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o2;
        zzay.zza(location);
        taskCompletionSource.setResult((Object)null);
    }
    
    public SetLocationCall(final Location location) {
        this.location = location;
    }
}
