package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Requests activity updates to the PendingIntent; the task completes only when the
 * ActivityRecognitionClient.StatusCallback callback gets the service reply.
 */
public final class RequestActivityUpdatesCall implements RemoteCall {
    public final PendingIntent intent;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(intent, new ActivityRecognitionClient.StatusCallback((TaskCompletionSource)source));
    }
    
    public RequestActivityUpdatesCall(final PendingIntent intent) {
        this.intent = intent;
    }
}
