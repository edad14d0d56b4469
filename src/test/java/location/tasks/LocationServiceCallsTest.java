package location.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzac;
import com.google.android.gms.internal.location.zzay;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The service calls and the client builders, run on the stand-in location service. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceCallsTest {

    private final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override public void onConnected(Bundle hint) { }
        @Override public void onConnectionSuspended(int cause) { }
    };
    private final GoogleApiClient.OnConnectionFailedListener failed = (ConnectionResult result) -> { };
    private Application app;
    private zzay service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        service = build(new LocationClientBuilder());
        service.connect(result -> { });
    }

    private zzay build(Api.AbstractClientBuilder builder) {
        return (zzay) builder.buildClient(app, Looper.getMainLooper(), ClientSettings.createDefault(app),
                Api.ApiOptions.NO_OPTIONS, callbacks, failed);
    }

    private PendingIntent intent(String action) {
        return PendingIntent.getBroadcast(app, 0, new Intent(action), PendingIntent.FLAG_MUTABLE);
    }

    /** Runs the call on the service and returns its task. */
    private Task<Object> run(RemoteCall call) throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        call.accept(service, source);
        return source.getTask();
    }

    private static void assertDone(Object result, Task<Object> task) {
        assertTrue(task.isSuccessful());
        assertEquals(result, task.getResult());
    }

    @Test
    public void buildersMakeClientsOfTheLocationService() throws Exception {
        service = build(new ActivityRecognitionClientBuilder());
        service.connect(result -> { });
        assertDone(null, run(new RemoveActivityUpdatesCall(intent("act"))));
        try {
            new ActivityRecognitionClientBuilder().buildClient(app, Looper.getMainLooper(), null, "options", callbacks, failed);
            fail("only NoOptions are taken");
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void geofencesAreAddedAndRemovedAndRefusedWhileLocationIsOff() throws Exception {
        PendingIntent fence = intent("fence");
        assertDone(null, run(new AddGeofencesCall(new GeofencingRequest(Arrays.asList("home", "work")), fence)));
        assertDone(null, run(new RemoveGeofencesByIdCall(Arrays.asList("home"))));
        assertDone(null, run(new RemoveGeofencesByIntentCall(fence)));

        Shadows.shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        Task<Object> refused = run(new AddGeofencesCall(new GeofencingRequest(Arrays.asList("home")), fence));
        assertEquals(1000, ((ApiException) refused.getException()).getStatusCode());
    }

    @Test
    public void settingsCheckAndFlushAnswerFromTheService() throws Exception {
        assertDone(null, run(new CheckSettingsCall(new LocationSettingsRequest())));
        assertDone(null, run(FlushLocationsCall.INSTANCE));
    }

    @Test
    public void mockLocationIsDeliveredToRequestedUpdatesAndReadBack() throws Exception {
        assertDone(null, run(new RequestUpdatesCall(intent("updates"))));
        assertDone(null, run(new RequestUpdatesWithIntervalCall(5000L, intent("every5s"))));
        assertDone(null, run(new MockModeCall(true)));
        Location mock = new Location("mock");
        mock.setLatitude(48.85);
        assertDone(null, run(new SetLocationCall(mock)));

        List<String> delivered = new ArrayList<>();
        for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
            Location location = sent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED, Location.class);
            if (location != null) {
                assertEquals(48.85, location.getLatitude(), 0);
                delivered.add(sent.getAction());
            }
        }
        assertEquals(Arrays.asList("updates", "every5s"), delivered);
        assertDone(mock, run(ResultCall.INSTANCE));
    }

    @Test
    public void aDirectCallThatTheServiceRefusesLeavesItsTaskPending() throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        try {
            new SetLocationCall(new Location("mock")).accept(service, source);
            fail("mock mode is off");
        } catch (IllegalStateException expected) {
        }
        assertFalse(source.getTask().isComplete());
    }

    @Test
    public void activityUpdatesAndTransitionsAreRequestedAndRemoved() throws Exception {
        PendingIntent activity = intent("activity");
        assertDone(null, run(new RequestActivityUpdatesCall(activity)));
        assertDone(null, run(new RequestActivityTransitionCall(new ActivityTransitionRequest(), activity)));
        assertDone(null, run(new RemoveActivityUpdatesCall(activity)));
    }

    @Test
    public void listenerRemovalRunsOnlyWhileFlaggedAndFailsItsTaskOnAServiceError() throws Exception {
        FusedLocationProviderClient client = new FusedLocationProviderClient(service);
        RemoveListenerCall call = new RemoveListenerCall(client,
                ListenerHolders.createListenerHolder(new LocationCallback(), Looper.getMainLooper(), "LocationCallback"));
        assertDone(null, run(call));

        service.disconnect();
        assertTrue(run(call).getException() instanceof IllegalStateException);

        call.active = false;
        assertFalse(run(call).isComplete());
    }

    @Test
    public void booleanStatusCallbackMapsTheServiceStatus() throws Exception {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        new BooleanStatusCallback(ok).zza(new zzac(Status.RESULT_SUCCESS));
        assertDone(true, ok.getTask());

        TaskCompletionSource<Object> none = new TaskCompletionSource<>();
        new BooleanStatusCallback(none).zza(new zzac(null));
        assertEquals(CommonStatusCodes.INTERNAL_ERROR, ((ApiException) none.getTask().getException()).getStatusCode());

        TaskCompletionSource<Object> refused = new TaskCompletionSource<>();
        new BooleanStatusCallback(refused).zza(new zzac(new Status(CommonStatusCodes.DEVELOPER_ERROR)));
        assertEquals(CommonStatusCodes.DEVELOPER_ERROR, ((ApiException) refused.getTask().getException()).getStatusCode());
    }

    @Test
    public void cleanupStopsAPendingRemovalCallRemovesTheCallbackAndRunsTheCompletion() throws Exception {
        List<LocationCallback> removed = new ArrayList<>();
        FusedLocationProviderClient client = new FusedLocationProviderClient(service) {
            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                removed.add(callback);
                return super.removeLocationUpdates(callback);
            }
        };
        LocationCallback callback = new LocationCallback();
        RemoveListenerCall removal = new RemoveListenerCall(client,
                ListenerHolders.createListenerHolder(callback, Looper.getMainLooper(), "LocationCallback"));
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();

        new LocationUpdatesCleanup(client, removal, callback, new NullResultCallback(done)).zza();

        assertFalse(removal.active);
        assertEquals(Arrays.asList(callback), removed);
        assertDone(null, done.getTask());
    }
}
