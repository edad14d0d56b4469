/*
 * Builds the client object for an API registration: buildClient takes the context, looper and
 * connection callbacks given by the GoogleApiClient framework and returns a zzay tagged
 * "activity_recognition", without passing clientSettings on.
 */
package location.tasks;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzay;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A null options value passes this cast, while any other options type throws
        // ClassCastException; the cast result is not used further.
        final Api.ApiOptions.NoOptions activityRecognitionOptions = (Api.ApiOptions.NoOptions) options;
        return new zzay(context, looper, connectionCallbacks, onConnectionFailedListener, "activity_recognition");
    }
}
