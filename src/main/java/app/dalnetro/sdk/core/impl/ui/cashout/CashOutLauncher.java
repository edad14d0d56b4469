package app.dalnetro.sdk.core.impl.ui.cashout;

import android.content.Context;

import app.dalnetro.sdk.core.impl.ui.slot.SlotLauncher;

/** Opens the cash out page. */
public class CashOutLauncher {

    public static final String PAGE = "com.cs.bd.dalnetro.core.activity.cashout.CashOutPage";

    public static void start(Context context) {
        context.startActivity(SlotLauncher.pageIntent(context, PAGE));
    }
}
