package location.tasks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Requests activity transition updates for the request, delivered to the PendingIntent; completion
 * comes from the ActivityRecognitionClient.StatusCallback callback, not from this method returning.
 */
public final class RequestActivityTransitionCall implements RemoteCall {
    public final PendingIntent intent;
    public final ActivityTransitionRequest request;
    
    @Override
    public final void accept(final Object service, final Object source) throws RemoteException {
        ((zzay)service).zza(request, intent, new ActivityRecognitionClient.StatusCallback((TaskCompletionSource)source));
    }
    
    public RequestActivityTransitionCall(final ActivityTransitionRequest request, final PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }
}
