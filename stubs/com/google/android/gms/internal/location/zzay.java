// Stand-in for Play services' connected location client, that is the device's location service (an
// internal type of the location library, which no registry serves under this name). It runs in-process:
// connect() connects at once, each call answers through the callback it is given, and a mock location set
// in mock mode is the one delivered to the PendingIntents that requested location updates. The device
// detects no activity and crosses no geofence, so those registrations are only kept.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class zzay extends GmsClient<IInterface> {

    /** The geofencing status code for "geofences can't be used now" (location is off). */
    static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private final Map<String, PendingIntent> geofences = new HashMap<>();
    private final Set<PendingIntent> locationIntents = new LinkedHashSet<>();
    private final Set<PendingIntent> activityIntents = new HashSet<>();
    private boolean connected;
    private boolean mockMode;
    private Location lastLocation;

    public zzay(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener, String name) {
        this(context, looper, callbacks, failedListener, name, ClientSettings.createDefault(context));
    }

    public zzay(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener, String name, ClientSettings settings) {
        super(context, looper, 0, settings, callbacks, failedListener);
    }

    @Override
    public void connect(ConnectionProgressReportCallbacks callbacks) {
        connected = true;
        callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }

    @Override
    protected String getServiceDescriptor() {
        return "standin.location.service";
    }

    @Override
    protected String getStartServiceAction() {
        return "standin.location.START";
    }

    private boolean locationOn() {
        return ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }

    private static zzac reply(int statusCode, String message) {
        return new zzac(statusCode == CommonStatusCodes.SUCCESS ? Status.RESULT_SUCCESS : new Status(statusCode, message));
    }

    // Geofencing: adding needs location on.
    public void zza(GeofencingRequest request, PendingIntent intent, GeofencingClient.StatusCallback callback) throws RemoteException {
        checkConnected();
        if (!locationOn()) {
            callback.zza(reply(GEOFENCE_NOT_AVAILABLE, "location is off"));
            return;
        }
        for (String id : request.getRequestIds()) {
            geofences.put(id, intent);
        }
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    public void zza(List<String> geofenceIds, GeofencingClient.StatusCallback callback) throws RemoteException {
        checkConnected();
        geofences.keySet().removeAll(geofenceIds);
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    public void zzb(PendingIntent intent, GeofencingClient.StatusCallback callback) throws RemoteException {
        checkConnected();
        geofences.values().removeIf(intent::equals);
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    // Settings: met when the device's location is on, else the user must turn it on.
    public void zza(LocationSettingsRequest request, SettingsClient.StatusCallback callback, String tag) throws RemoteException {
        checkConnected();
        callback.zza(locationOn() ? reply(CommonStatusCodes.SUCCESS, null)
                : reply(CommonStatusCodes.RESOLUTION_REQUIRED, "location is off"));
    }

    // Fused location: flush (nothing is held back here), updates to a PendingIntent, mock mode and location.
    public void zza(FusedLocationProviderClient.StatusCallback callback) throws RemoteException {
        checkConnected();
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    public void zza(PendingIntent intent, FusedLocationProviderClient.StatusCallback callback) throws RemoteException {
        checkConnected();
        locationIntents.add(intent);
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    public void zza(long intervalMillis, PendingIntent intent) throws RemoteException {
        checkConnected();
        if (intervalMillis < 0) {
            throw new IllegalArgumentException("interval must be at least 0: " + intervalMillis);
        }
        locationIntents.add(intent);
    }

    public void zza(boolean mockMode) throws RemoteException {
        checkConnected();
        this.mockMode = mockMode;
    }

    /** Takes the location as the device's own and delivers it to every PendingIntent that requested updates. */
    public void zza(Location location) throws RemoteException {
        checkConnected();
        if (!mockMode) {
            throw new IllegalStateException("mock mode is off");
        }
        lastLocation = location;
        for (PendingIntent intent : locationIntents.toArray(new PendingIntent[0])) {
            try {
                intent.send(getContext(), 0, new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, location));
            } catch (PendingIntent.CanceledException e) {
                locationIntents.remove(intent);
            }
        }
    }

    /** The device's last location, null before any. */
    public Location zza() throws RemoteException {
        checkConnected();
        return lastLocation;
    }

    /** Ends a LocationCallback listener's registration (none is kept here: no caller registers one). */
    public void zzb(ListenerHolder.ListenerKey<?> key, zzai callback) throws RemoteException {
        checkConnected();
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    // Activity recognition.
    public void zza(PendingIntent intent, ActivityRecognitionClient.StatusCallback callback) throws RemoteException {
        checkConnected();
        activityIntents.add(intent);
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    public void zza(ActivityTransitionRequest request, PendingIntent intent, ActivityRecognitionClient.StatusCallback callback)
            throws RemoteException {
        checkConnected();
        activityIntents.add(intent);
        callback.zza(reply(CommonStatusCodes.SUCCESS, null));
    }

    public void zza(PendingIntent intent) throws RemoteException {
        checkConnected();
        activityIntents.remove(intent);
    }
}
