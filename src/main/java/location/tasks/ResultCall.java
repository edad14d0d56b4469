/*
 * Shared stateless remote call that completes the task with whatever zzay.zza returns, so the task
 * result is the service's answer.
 */
package location.tasks;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCall implements RemoteCall {
    
    /**
     * One instance serves every request because the class holds no fields.
     */
    public static final RemoteCall INSTANCE = new ResultCall();
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((TaskCompletionSource)source).setResult(((zzay)service).zza());
    }
}
