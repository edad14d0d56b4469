package app.util;

import android.os.Environment;

import java.io.File;

/** Build switches: debug features (toasts, the A/B test server) only outside a release build. */
public class DebugSwitch {

    public static final boolean release = true;

    /** Marker files that turn a debug feature on are looked for here. */
    public static final String testDir = Environment.getExternalStorageDirectory().getPath() + "/.abtest";

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
