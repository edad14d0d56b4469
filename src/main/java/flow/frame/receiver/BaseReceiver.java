package flow.frame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import core.ad.helper.TtNativeAdHelper;

import lib.frame.util.ConfigUtil;
import lib.frame.util.AdLog;

/**
 * Builds its IntentFilter once from the given actions and registers through TtNativeAdHelper's
 * broadcast manager.
 */
abstract public class BaseReceiver extends BroadcastReceiver {

    public final String tag;
    public final IntentFilter intentFilter;

    public BaseReceiver(String tag, String... actions) {

        // Rejects the actions with IllegalArgumentException when ConfigUtil.isEmpty reports them
        // empty.
        if (ConfigUtil.isEmpty(actions)) {
            throw new IllegalArgumentException();
        }

        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) intentFilter.addAction(action);

        this.tag = tag;
        this.intentFilter = intentFilter;
        // Runs inside this constructor, before subclass field initializers, so overrides must not
        // rely on subclass fields.
        init();
    }


    public void init() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void register(Context context) {
        AdLog.debug(tag, "register: ", this.getClass().getSimpleName());
        // The filter is mutable, so emptiness is checked again at registration.
        if (intentFilter.countActions() ==0) throw new IllegalStateException("IntentFilter has no actions");

        TtNativeAdHelper.getBroadcastManager(context, false).registerReceiver(this, intentFilter);
    }

}
