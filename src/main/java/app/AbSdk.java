package app;

/** The A/B SDK's settings, set by the Application before the A/B manager is first used. */
public class AbSdk {

    /** Whether the A/B results are reported back to the A/B center. */
    public static boolean statisticsEnabled;

    public static SdkParams params;
}
