package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.mellador.journey.matching.unityevent.UnityEventHandler;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.ServiceData;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.frame.proxy.ActivityProxy;
import standin.StandInServer;

/**
 * Starts the app under Robolectric, its host here, as Android and Unity would: the stand-in server,
 * the application, the launcher activity, then the services, activities and alarms the app starts
 * or binds, while it reads Unity's bridge calls from standard input, one a line ("GetABDataByIdBridge 842",
 * quotes around an argument with spaces), or "screenshot FILE". Not a test: run it with ./start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private Application app;
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, IBinder> binders = new HashMap<>();
    private final Map<ScheduledAlarm, Long> alarmsDue = new IdentityHashMap<>();
    private int startId;
    private int messagesShown;
    private long clock = System.currentTimeMillis();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppRunner.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer.start();
        System.out.println("stand-in server on http://127.0.0.1:" + StandInServer.PORT);
        bindOnDemand();
        app = RuntimeEnvironment.getApplication();
        System.out.println("application created: " + app.getClass().getName());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("no launcher activity");
            return;
        }
        launcher.setClassName(app, found.get(0).activityInfo.name);
        show(launcher);
        pump(2000);
        System.out.println("in front: " + front());

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
            }
            lines.add("\u0000");
        });
        reader.setDaemon(true);
        reader.start();
        while (!ShadowProcess.wasKilled(Process.myPid())) {
            String line = lines.poll(100, TimeUnit.MILLISECONDS);
            if (line == null) {
                pump(0);
                continue;
            }
            if (line.equals("\u0000")) break;
            if (line.trim().isEmpty()) continue;
            try {
                command(line.trim());
            } catch (Exception e) {
                System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
            }
            pump(1500);
            System.out.println("in front: " + front());
        }
        if (ShadowProcess.wasKilled(Process.myPid())) System.out.println("the app ended its process");
    }

    /** A bridge call on UnityEventHandler, or "screenshot FILE". */
    private void command(String line) throws Exception {
        List<String> words = new ArrayList<>();
        Matcher matcher = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (matcher.find()) words.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
        String name = words.remove(0);
        if (name.equals("screenshot") && words.size() == 1) {
            screenshot(words.get(0));
            return;
        }
        for (Method method : UnityEventHandler.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != words.size()) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words.get(i);
                args[i] = types[i] == int.class ? Integer.valueOf(word) : types[i] == boolean.class ? Boolean.valueOf(word)
                        : word.equals("null") ? null : word;
            }
            Object answer = method.invoke(UnityEventHandler.getInstance(), args);
            if (method.getReturnType() != void.class) System.out.println("returned: " + answer);
            return;
        }
        System.out.println("no bridge call " + name + " with " + words.size() + " argument(s)");
    }

    /** Lets the app run for a while (in step with real time): loopers, due alarms, started services and activities. */
    private void pump(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(Math.max(0, now - clock), TimeUnit.MILLISECONDS);
            clock = now;
            fireDueAlarms();
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                service(intent.getComponent().getClassName()).withIntent(intent).startCommand(0, ++startId);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) show(intent);
            while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) screens.peek().restart().resume();
            }
            for (; messagesShown < UnityPlayer.messages.size(); messagesShown++) {
                System.out.println("to Unity: " + UnityPlayer.messages.get(messagesShown));
            }
            if (millis > 0) Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private void fireDueAlarms() throws Exception {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            long now = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP
                    ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            Long due = alarmsDue.get(alarm);
            if (due == null) due = alarm.getTriggerAtMs();
            if (due > now || alarm.operation == null) continue;
            alarmsDue.put(alarm, alarm.getIntervalMs() > 0 ? due + alarm.getIntervalMs() : Long.MAX_VALUE);
            alarm.operation.send();
        }
    }

    private void show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) screens.peek().pause().stop();
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private String front() {
        if (screens.isEmpty()) return "nothing";
        Activity activity = screens.peek().get();
        String page = activity.getIntent().getStringExtra(ActivityProxy.EXTRA_TARGET);
        return activity.getClass().getName() + (page == null ? "" : " showing " + page);
    }

    private ServiceController<? extends Service> service(String name) throws Exception {
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
            controller = Robolectric.buildService(type, new Intent().setClassName(app, name)).create();
            services.put(name, controller);
        }
        return controller;
    }

    /**
     * Robolectric hands a bound client only a binder known before the bind: before the application is created
     * (it binds from onCreate, as on a device), each service its manifest declares gets one that creates it on first use.
     */
    private void bindOnDemand() throws Exception {
        Properties config = new Properties();
        try (InputStream in = AppRunner.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        AndroidManifest manifest = new AndroidManifest(Paths.get(config.getProperty("android_merged_manifest")), null, null);
        for (ServiceData declared : manifest.getServices()) {
            String name = declared.getName();
            Intent intent = new Intent().setClassName(manifest.getPackageName(), name);
            IBinder binder = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[]{IBinder.class}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "binder of " + name;
                }
                if (!binders.containsKey(name)) binders.put(name, service(name).get().onBind(intent));
                return method.invoke(binders.get(name), args);
            });
            // the table is the instrumentation's, there before the application: any ShadowApplication reaches it
            new ShadowApplication().setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
    }

    /** Draws every window (the activity in front, then dialogs over it, centred) into a PNG. */
    private void screenshot(String file) throws Exception {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        View front = screens.peek().get().getWindow().getDecorView();
        List<View> behind = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : screens) behind.add(screen.get().getWindow().getDecorView());
        @SuppressWarnings("unchecked")
        List<View> roots = new ArrayList<>((List<View>) views.get(global));
        for (View root : roots.subList(roots.indexOf(front), roots.size())) {
            boolean full = root == front;
            if (root.getVisibility() != View.VISIBLE || (!full && behind.contains(root))) continue;
            int mode = full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, mode),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, mode));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            int save = canvas.save();
            canvas.translate((metrics.widthPixels - root.getWidth()) / 2f, (metrics.heightPixels - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot saved: " + file);
    }
}
