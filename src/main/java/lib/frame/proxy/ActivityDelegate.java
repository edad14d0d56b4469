package lib.frame.proxy;

import android.app.Activity;
import android.os.Bundle;

/**
 * A page hosted by a proxy activity. It gets the activity's lifecycle after the platform step; the
 * handlers are optional and set by the page itself.
 */
public class ActivityDelegate {

    public Activity activity;
    public ActivityResultHandler activityResultHandler;
    public BackPressHandler backPressHandler;

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
