package location.tasks;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

/**
 * Orders transitions by ascending activity type, then by ascending transition type; returns 0 only
 * when both match.
 */
public final class ActivityTransitionComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final ActivityTransition activityTransition = (ActivityTransition)o;
        final ActivityTransition activityTransition2 = (ActivityTransition)o2;
        final int activityType = activityTransition.getActivityType();
        final int activityType2 = activityTransition2.getActivityType();
        if (activityType != activityType2) {
            // Explicit comparison avoids the overflow of subtracting ints, e.g. MIN_VALUE minus 1.
            return (activityType < activityType2) ? -1 : 1;
        }
        final int transitionType = activityTransition.getTransitionType();
        final int transitionType2 = activityTransition2.getTransitionType();
        if (transitionType == transitionType2) {
            return 0;
        }
        return (transitionType < transitionType2) ? -1 : 1;
    }
}
