package lib.ads.common;

import android.content.Context;

/** The ad SDK's application context, set by its init. */
public class SdkContext {
    public static Context context;
}
