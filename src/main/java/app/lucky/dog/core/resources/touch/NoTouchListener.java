package app.lucky.dog.core.resources.touch;

import android.view.MotionEvent;
import android.view.View;

/** Leaves every touch to the views below. */
public class NoTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
