package app.core.resources;

import android.app.Activity;

/** The app's foreground Activity (kept by AdEnvironment.init), null when none is known. */
public class AppLog {
    public static Activity currentActivity;
}
