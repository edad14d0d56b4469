package flow.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.mellador.journey.matching.GameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import core.ad.helper.TtNativeAdHelper;
import flow.frame.activity.SimpleProxyActivity;
import flow.frame.ad.dummy.DummyActivity;
import flow.frame.receiver.NetworkReceiver;
import flow.frame.receiver.SystemButtonReceiver;
import lib.frame.proxy.ActivityDelegate;
import lib.frame.proxy.ActivityProxy;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /** A page that records what reaches it. */
    public static class RecordingPage extends ActivityDelegate {
        static final List<String> calls = new ArrayList<>();

        @Override public void onCreate(Bundle savedInstanceState) {
            calls.add("create");
            backPressHandler = () -> { calls.add("back"); return true; };
            activityResultHandler = (request, result, data) -> calls.add("result " + request + " " + result);
        }

        @Override public void onResume() { calls.add("resume"); }

        @Override public void onDestroy() { calls.add("destroy"); }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void proxyActivityHostsTheNamedPage() {
        RecordingPage.calls.clear();
        Intent intent = new Intent(app, SimpleProxyActivity.class)
                .putExtra(ActivityProxy.EXTRA_TARGET, RecordingPage.class.getName());
        ActivityController<SimpleProxyActivity> controller =
                Robolectric.buildActivity(SimpleProxyActivity.class, intent).setup();
        SimpleProxyActivity activity = controller.get();
        assertSame(activity, activity.getDelegate().activity);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Intent asked = new Intent("pick");
        activity.startActivityForResult(asked, 3);
        Shadows.shadowOf(activity).receiveResult(asked, 7, null);
        controller.destroy();
        assertEquals("[create, resume, back, result 3 7, destroy]", RecordingPage.calls.toString());
    }

    @Test
    public void proxyActivityWithoutAPageRunsAndGoesBack() {
        SimpleProxyActivity activity = Robolectric.buildActivity(SimpleProxyActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void receiversGetTheirBroadcastsOnTheLocalBus() {
        boolean[] connected = {false};
        int[] presses = {0};
        new NetworkReceiver() {
            @Override public void onConnectivityChanged(Context context, boolean is) { connected[0] = is; }
        }.register(app);
        new SystemButtonReceiver() {
            @Override public void onSystemButtonPressed() { presses[0]++; }
        }.register(app);

        TtNativeAdHelper.getBroadcastManager(app, false)
                .sendBroadcastSync(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (String reason : new String[]{"homekey", "recentapps", "lock", "assist", null}) {
            TtNativeAdHelper.getBroadcastManager(app, false).sendBroadcastSync(
                    new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        }
        assertTrue(connected[0]);
        assertEquals(3, presses[0]);
    }

    @Test
    public void dummyActivityRoutesToTheBaseContext() {
        DummyActivity dummy = new DummyActivity(app);
        assertSame(app, dummy.dummyApplication.getBaseContext());
        assertEquals(app.getPackageName(), dummy.getPackageManager().getNameForUid(android.os.Process.myUid()));
        assertSame(app.getSystemService(Context.WINDOW_SERVICE), dummy.getWindow().getWindowManager());

        dummy.startActivity(new Intent(Intent.ACTION_VIEW));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void dummyActivityStartsForResultFromTheApplication() {
        new DummyActivity(app).startActivityForResult(new Intent(Intent.ACTION_VIEW), 1);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void applicationIsReachableStatically() {
        assertSame(app, GameApplication.getInstance());
    }
}
