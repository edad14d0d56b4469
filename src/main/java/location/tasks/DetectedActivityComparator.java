package location.tasks;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator {
    // Highest confidence first, ties ordered by ascending activity type.
    @Override
    public final int compare(final Object o, final Object o2) {
        final DetectedActivity detectedActivity = (DetectedActivity)o;
        final DetectedActivity detectedActivity2 = (DetectedActivity)o2;
        // Arguments are swapped so higher confidence sorts first, e.g. 80 before 40.
        final int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
        if (compareTo == 0) {
            return Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType()));
        }
        return compareTo;
    }
}
