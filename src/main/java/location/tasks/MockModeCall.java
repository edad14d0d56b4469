/*
 * Remote call that passes the stored boolean to zzay.zza and then completes the task with null.
 */
package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MockModeCall implements RemoteCall {
    public final boolean enabled;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(enabled);
        ((TaskCompletionSource)source).setResult(null);
    }
    
    public MockModeCall(final boolean enabled) {
        this.enabled = enabled;
    }
}
