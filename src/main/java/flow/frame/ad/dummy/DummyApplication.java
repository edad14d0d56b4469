package flow.frame.ad.dummy;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import lib.frame.ad.dummy.DummyPackageManager;
import lib.frame.util.AdLog;

import java.lang.reflect.Method;

/**
 * Not created by the system, so it has no base context until attachContext succeeds.
 */
public class DummyApplication extends Application {

    public static final String TAG = DummyApplication.class.getSimpleName();

    public void attachContext(Context base) {
        try {
            AdLog.debug(TAG, "DummyApplication-> context :" + base);
            // Calls Application's non-public attach(Context) by reflection. If that fails,
            // getBaseContext() stays null and getPackageManager below throws NullPointerException.
            final Method method = Application.class.getDeclaredMethod("attach", Context.class);
            method.setAccessible(true);
            final Object invokeMethod = method.invoke(this, base);
            // attach returns void, so invokeMethod is always null.
            AdLog.debug(TAG, "DummyApplication-> invokeMethod :" + invokeMethod);
        } catch (Exception e) {
            e.printStackTrace();
            AdLog.debug(TAG, "DummyApplication-> invokeMethod :" + e);
        }
    }

    @Override
    public PackageManager getPackageManager() {
        // Each call builds a new wrapper around the base package manager.
        return new DummyPackageManager(getBaseContext().getPackageManager(), getBaseContext().getPackageName(), getBaseContext());
    }
}
