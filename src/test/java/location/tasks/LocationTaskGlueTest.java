package location.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.location.Location;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The task glue of a one-shot location and the sort orders. */
@RunWith(RobolectricTestRunner.class)
public class LocationTaskGlueTest {

    private final Location location = new Location("fused");
    private final Exception failure = new Exception("no fix");

    @Test
    public void locationResultContinuationCopiesTheOutcome() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        assertSame(ok.getTask(), new LocationResultContinuation(ok).then(Tasks.forResult(location)));
        assertSame(location, ok.getTask().getResult());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        new LocationResultContinuation(failed).then(Tasks.forException(failure));
        assertSame(failure, failed.getTask().getException());

        TaskCompletionSource<Object> cancelled = new TaskCompletionSource<>();
        new LocationResultContinuation(cancelled).then(Tasks.forCanceled());
        assertFalse(cancelled.getTask().isComplete());
    }

    @Test
    public void taskFailureContinuationForwardsOnlyFailures() {
        Task<Object> stored = Tasks.forException(failure);
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        new TaskFailureContinuation(failed, stored).then(Tasks.forException(new Exception("other")));
        assertSame(failure, failed.getTask().getException());

        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        new TaskFailureContinuation(ok, stored).then(Tasks.forResult(location));
        assertFalse(ok.getTask().isComplete());

        TaskCompletionSource<Object> cancelled = new TaskCompletionSource<>();
        new TaskFailureContinuation(cancelled, stored).then(Tasks.forCanceled());
        assertEquals(null, cancelled.getTask().getResult());
    }

    @Test
    public void singleLocationCallbackCompletesWithTheFirstLocationAndRemovesItsUpdates() {
        List<LocationCallback> removed = new ArrayList<>();
        FusedLocationProviderClient client = new FusedLocationProviderClient(null) {
            @Override
            public Task<Void> removeLocationUpdates(LocationCallback callback) {
                removed.add(callback);
                return Tasks.forResult(null);
            }
        };
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        SingleLocationCallback callback = new SingleLocationCallback(client, source);

        callback.onLocationResult(new LocationResult(Arrays.asList(new Location("old"), location)));
        callback.onLocationResult(new LocationResult(Arrays.asList(new Location("later"))));

        assertSame(location, source.getTask().getResult());
        assertEquals(Arrays.asList(callback, callback), removed);
    }

    @Test
    public void comparatorsSortTransitionsAscendingAndActivitiesByConfidence() {
        ActivityTransition walkExit = new ActivityTransition(7, 1);
        ActivityTransition walkEnter = new ActivityTransition(7, 0);
        ActivityTransition still = new ActivityTransition(3, 1);
        ActivityTransition lowest = new ActivityTransition(Integer.MIN_VALUE, 0);
        List<ActivityTransition> transitions = new ArrayList<>(Arrays.asList(walkExit, walkEnter, still, lowest));
        transitions.sort(new ActivityTransitionComparator());
        assertEquals(Arrays.asList(lowest, still, walkEnter, walkExit), transitions);
        assertEquals(0, new ActivityTransitionComparator().compare(walkExit, new ActivityTransition(7, 1)));

        DetectedActivity walking = new DetectedActivity(7, 40);
        DetectedActivity vehicle = new DetectedActivity(0, 80);
        DetectedActivity still40 = new DetectedActivity(3, 40);
        List<DetectedActivity> activities = new ArrayList<>(Arrays.asList(walking, vehicle, still40));
        activities.sort(new DetectedActivityComparator());
        assertEquals(Arrays.asList(vehicle, still40, walking), activities);
    }
}
