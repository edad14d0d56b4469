package app.dalnetro.resources;

import android.content.Context;

/** The reward module's state in its process: its context and init parameters. */
public class DalneTroSdk {

    private static final DalneTroSdk INSTANCE = new DalneTroSdk();

    public volatile Context context;
    public volatile SdkParams config;
    /** The same parameters, as the pages' widgets read them. */
    public volatile SdkParams sdkParams;

    public static DalneTroSdk getInstance() {
        return INSTANCE;
    }
}
