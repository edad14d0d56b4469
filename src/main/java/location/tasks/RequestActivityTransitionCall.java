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
    public final void accept(final Object o, final Object o2) throws RemoteException {
        final ActivityTransitionRequest request = this.request;
        final PendingIntent intent = this.intent;
        final zzay zzay = (zzay) o;
        zzay.zza(request, intent, new ActivityRecognitionClient.StatusCallback((TaskCompletionSource)o2));
    }
    
    public RequestActivityTransitionCall(final ActivityTransitionRequest request, final PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }
}
