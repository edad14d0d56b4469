/*
 * Remote call that sends a millisecond interval and a PendingIntent to zzay.zza and completes the
 * task with null as soon as that call returns.
 */
package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestUpdatesWithIntervalCall implements RemoteCall {
    /**
     * Passed through unchanged with no range check here, so zero or negative values reach the
     * service as given.
     */
    public final long intervalMillis;
    public final PendingIntent intent;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(intervalMillis, intent);
        ((TaskCompletionSource)source).setResult(null);
    }
    
    public RequestUpdatesWithIntervalCall(final long intervalMillis, final PendingIntent intent) {
        this.intervalMillis = intervalMillis;
        this.intent = intent;
    }
}
