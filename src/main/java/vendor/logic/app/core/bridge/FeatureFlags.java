package vendor.logic.app.core.bridge;

/** Switches of the Unity bridge. */
public class FeatureFlags {
    /** Whether Unity is told when the reward module's base data changes. */
    public static boolean isBaseDataUpdateEnabled = true;
}
