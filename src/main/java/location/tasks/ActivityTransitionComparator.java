/*
 * Orders ActivityTransition objects by activity type, then by transition type, both ascending, so
 * equal pairs compare as 0 and end up next to each other after sorting.
 */
package location.tasks;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final ActivityTransition first = (ActivityTransition)o1;
        final ActivityTransition second = (ActivityTransition)o2;
        final int firstActivityType = first.getActivityType();
        final int secondActivityType = second.getActivityType();
        if (firstActivityType != secondActivityType) {
            // Explicit -1 or 1 instead of subtraction cannot overflow int; for example, activity
            // types 3 and 7 give -1.
            return (firstActivityType < secondActivityType) ? -1 : 1;
        }
        final int firstTransitionType = first.getTransitionType();
        final int secondTransitionType = second.getTransitionType();
        // Equal activity and transition types compare as 0, for example two transitions both of
        // type (7, 0).
        if (firstTransitionType == secondTransitionType) {
            return 0;
        }
        return (firstTransitionType < secondTransitionType) ? -1 : 1;
    }
}
