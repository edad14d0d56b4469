package app.dalnetro.sdk.core.impl.ui.slot;

import android.content.Context;
import android.content.Intent;

import app.dalnetro.resources.Entrance;
import flow.frame.activity.SimpleProxyActivity;
import lib.frame.proxy.ActivityProxy;

/** Opens the slot page for an entrance. The pages are ActivityDelegates shown by the proxy activity. */
public class SlotLauncher {

    public static final String PAGE = "com.cs.bd.dalnetro.core.activity.slot.SlotPage";
    /** The entrance's JSON, with its draw. */
    public static final String EXTRA_ENTRANCE = Entrance.class.getCanonicalName();

    public static void start(Context context, Entrance entrance) {
        context.startActivity(pageIntent(context, PAGE).putExtra(EXTRA_ENTRANCE, entrance.toString()));
    }

    /** Starts the proxy activity on page, from any context (the service's too). */
    public static Intent pageIntent(Context context, String page) {
        return new Intent(context, SimpleProxyActivity.class)
                .putExtra(ActivityProxy.EXTRA_TARGET, page)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
