/*
 * Bundles the application context with the AbTestHost that the request callbacks cast back to
 * AbTestManager to deliver replies.
 */
package app.abtest;

import android.content.Context;

import app.util.DebugSwitch;

public class AbTestConfig {

    public static final boolean debugEnabled = !DebugSwitch.release;
    public Context context;
    public AbTestHost host;

    public AbTestConfig(Context context, AbTestHost host) {
        this.context = context;
        this.host = host;
    }

}
