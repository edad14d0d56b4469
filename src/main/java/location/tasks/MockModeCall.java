package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Switches mock mode on the service to the stored flag and completes the task with null.
 */
public final class MockModeCall implements RemoteCall {
    public final boolean enabled;
    
    @Override
    public final void accept(final Object o, final Object o2) throws RemoteException {
        final boolean enabled = this.enabled;
        final zzay zzay = (zzay) o;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o2;
        zzay.zza(enabled);
        // Reached only if the call above did not throw, so a null result means the switch was
        // accepted.
        taskCompletionSource.setResult((Object)null);
    }
    
    public MockModeCall(final boolean enabled) {
        this.enabled = enabled;
    }
}
