package kit.base.app;

import android.content.Context;

/** The application context of the reward process. */
public class AppContextHolder {

    public static volatile Context context;
}
