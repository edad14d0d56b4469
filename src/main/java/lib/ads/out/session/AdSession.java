package lib.ads.out.session;

import android.app.Activity;

/** The screen that requests and shows out ads. */
public class AdSession {
    public Activity activity;

    public AdSession(Activity activity) {
        this.activity = activity;
    }
}
