package ads.resources;

/**
 * Single integer identifier kept as a compile-time constant. Callers inline it, so they must be
 * recompiled after any change.
 */
public final class IntegerIds {
    /**
     * This is an identifier, not the maximum itself. Reading the real limit takes a separate
     * lookup with this number.
     */
    public static final int tt_video_progress_max = 2131296267;
}
