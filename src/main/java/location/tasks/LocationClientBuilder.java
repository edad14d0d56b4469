/*
 * Builds the client for the location services API from the connection parameters that the
 * GoogleApiClient framework supplies, returning a zzay tagged "locationServices". Unlike the
 * activity-recognition builder in this package, it passes clientSettings on to the client.
 */
package location.tasks;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzay;

public final class LocationClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings clientSettings, final Object options, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A null options value passes this cast, while any other options type throws
        // ClassCastException; the cast result is otherwise unused.
        final Api.ApiOptions.NoOptions locationServicesOptions = (Api.ApiOptions.NoOptions)options;
        return new zzay(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", clientSettings);
    }
}
