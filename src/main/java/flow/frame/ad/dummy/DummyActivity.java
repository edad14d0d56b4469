package flow.frame.ad.dummy;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.utils.Logger;

import lib.frame.ad.dummy.DummyPackageManager;
import lib.frame.ad.dummy.DummyWindow;
import lib.frame.util.ApplicationUtil;
import lib.frame.util.AdLog;

import java.lang.reflect.Field;

/**
 * An Activity made with a plain constructor rather than by the system. Window, context services,
 * starts and callback registrations are routed to the given base context.
 */
public class DummyActivity extends Activity {
    public static final String TAG = DummyActivity.class.getSimpleName();
    public final String packageName;
    public final Context baseContext;
    public DummyApplication dummyApplication;

    public DummyActivity(Context baseContext) {
        super();
        // This must run before any inherited ContextWrapper method is used, since those read the
        // attached base.
        attachBaseContext(baseContext);
        this.baseContext = baseContext;
        this.packageName = baseContext.getPackageName();

        try {
            //反射 application 单独对会用的 Application 注入资源
            Field applicationField = findField(Activity.class, "mApplication");
            applicationField.setAccessible(true);
            Application application = ApplicationUtil.getApplication(this.baseContext);
            dummyApplication = new DummyApplication();
            dummyApplication.attachContext(application);

            applicationField.set(this, dummyApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks declared fields, private ones included, from target up through its superclasses. Past
     * Object the class is null, which throws NoSuchFieldException.
     */
    public static Field findField(Class<?> target, String name) throws NoSuchFieldException {
        if (target == null) {
            throw new NoSuchFieldException("Error field !");
        }
        Field field = null;
        try {
            field = target.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return findField(target.getSuperclass(), name);
        }
        return field;
    }


    @Override
    public <T extends View> T findViewById(int id) {
        try {
            // Any Throwable from the lookup is printed and null is returned, so callers must
            // handle null.
            return super.findViewById(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Context getApplicationContext() {
        // Falls back to getApplication() when the injected application was never created.
        return dummyApplication == null ? super.getApplication() : dummyApplication;
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override
    public boolean startActivityIfNeeded(@NonNull Intent intent, int requestCode) {
        // Never starts anything and always reports false.
        return false;
    }

    @Override
    public boolean startActivityIfNeeded(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        return false;
    }

    @Override
    public PackageManager getPackageManager() {

        // Each call builds a new wrapper; nothing is cached.
        return new DummyPackageManager(baseContext.getPackageManager(), packageName, baseContext);
    }

    @Override
    public Object getSystemService(String name) {
        return baseContext.getSystemService(name);
    }

    @Override
    public Window getWindow() {
        AdLog.info(TAG, "getWindow");

        // Each call returns a new window. It uses the base activity's window manager when the base
        // is an Activity, otherwise the system service.
        final DummyWindow dummyWindow = new DummyWindow(baseContext);
        if (this.baseContext instanceof Activity) {
            dummyWindow.windowManager = ((Activity) this.baseContext).getWindowManager();
        } else {
            dummyWindow.windowManager = getWindowManager();
        }
        return dummyWindow;
    }


    @Override
    public WindowManager getWindowManager() {
        return (WindowManager) baseContext.getSystemService(WINDOW_SERVICE);
    }


    @Override
    public void startActivities(Intent[] intents) {
        baseContext.startActivities(intents);
    }


    @Override
    public void startActivity(Intent intent) {
        //非 activity context 启动时候需要加 new FLAG
        if (!(baseContext instanceof Activity)) {
            // The platform rejects a start from a non-Activity context without this flag. The
            // caller's intent is changed in place.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        logAndStartActivity(baseContext, intent);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        try {
            // Failures, such as a connection that was never bound, are logged and swallowed.
            super.unbindService(conn);
        } catch (Throwable e) {
            AdLog.info(TAG, "AdReplaceContext unbindService error", e);
        }
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }


    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        baseContext.startActivities(intents, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {

        // the request code is dropped; the intent is started without a result
        logAndStartDummyActivity(this, intent, options);


    }


    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (!(baseContext instanceof Activity) && intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        logAndStartActivityWithOptions(baseContext, intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This goes through the three-argument overload, which ends in startActivity on the base
        // context, so no result is ever delivered.
        logAndStartActivityForResult(this, intent, requestCode, null);
    }

    /**
     * Each helper logs first and then silently ignores a null intent.
     */
    public static void logAndStartActivityWithOptions(Context context, Intent intent, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent, bundle);
    }

    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static void logAndStartActivityForResult(DummyActivity dummyActivity, Intent intent, int requestCode, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lflow/frame/ad/dummy/DummyActivity;->startActivityForResult(Landroid/content/Intent;ILandroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        dummyActivity.startActivityForResult(intent, requestCode, bundle);
    }

    public static void logAndStartDummyActivity(DummyActivity dummyActivity, Intent intent, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lflow/frame/ad/dummy/DummyActivity;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        dummyActivity.startActivity(intent, bundle);
    }

}
