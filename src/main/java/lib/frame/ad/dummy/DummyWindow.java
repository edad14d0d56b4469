package lib.frame.ad.dummy;

import android.content.Context;
import android.view.WindowManager;

import com.android.internal.policy.PhoneWindow;

/** A window that is never shown: it only answers with the window manager it is given. */
public class DummyWindow extends PhoneWindow {

    public WindowManager windowManager;

    public DummyWindow(Context context) {
        super(context);
    }

    @Override
    public WindowManager getWindowManager() {
        return windowManager;
    }
}
