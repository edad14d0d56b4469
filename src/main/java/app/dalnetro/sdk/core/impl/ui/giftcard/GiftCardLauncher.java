package app.dalnetro.sdk.core.impl.ui.giftcard;

import android.content.Context;

import app.dalnetro.sdk.core.impl.ui.slot.SlotLauncher;

/** Opens the gift card page. */
public class GiftCardLauncher {

    public static final String PAGE = "com.cs.bd.dalnetro.core.activity.giftcard.GiftCardPage";

    public static void start(Context context) {
        context.startActivity(SlotLauncher.pageIntent(context, PAGE));
    }
}
