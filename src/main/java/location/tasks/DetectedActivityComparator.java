/*
 * Sorts DetectedActivity entries so the most confident guess comes first, with a fixed order among
 * equal confidences.
 */
package location.tasks;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator {
    // Highest confidence first, ties ordered by ascending activity type.
    @Override
    public final int compare(final Object o1, final Object o2) {
        final DetectedActivity first = (DetectedActivity)o1;
        final DetectedActivity second = (DetectedActivity)o2;
        // The arguments are swapped to get descending confidence; for example, confidences 80 and
        // 60 give -1, so the 80 entry sorts first.
        final int byConfidence = Integer.valueOf(second.getConfidence()).compareTo(Integer.valueOf(first.getConfidence()));
        if (byConfidence == 0) {
            // Ties fall back to type ascending; for example, both at 50 with types 3 and 1 return
            // 1.
            return Integer.valueOf(first.getType()).compareTo(Integer.valueOf(second.getType()));
        }
        return byConfidence;
    }
}
