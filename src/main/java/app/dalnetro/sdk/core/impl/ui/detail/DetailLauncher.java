package app.dalnetro.sdk.core.impl.ui.detail;

import android.content.Context;

import app.dalnetro.sdk.core.impl.ui.slot.SlotLauncher;

/** Opens the detail page. */
public class DetailLauncher {

    public static final String PAGE = "com.cs.bd.dalnetro.core.activity.detail.DetailPage";

    public static void start(Context context) {
        context.startActivity(SlotLauncher.pageIntent(context, PAGE));
    }
}
