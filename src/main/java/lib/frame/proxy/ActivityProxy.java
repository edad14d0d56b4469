package lib.frame.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import lib.frame.util.AdLog;

/**
 * Picks the page of a proxy activity: the {@link ActivityDelegate} whose class name the starting
 * Intent carries under {@link #EXTRA_TARGET}. It is built in a field initializer, so it reads the
 * Intent only on the first {@link #getDelegate()}.
 */
public class ActivityProxy {

    public static final String TAG = "ActivityProxy";
    public static final String EXTRA_TARGET = "lib.frame.proxy.target";

    public interface ProxyProvider {
        Context getContext();

        ActivityDelegate getFallbackDelegate();

        Activity getActivity();
    }

    public final ProxyProvider provider;
    /** Class name of the page, once the Intent has been read. */
    public String target;
    private ActivityDelegate delegate;

    public ActivityProxy(ProxyProvider provider) {
        this.provider = provider;
    }

    /** Never null: the named page, else the provider's fallback, else a page that does nothing. */
    public ActivityDelegate getDelegate() {
        if (delegate != null) return delegate;
        Activity activity = provider.getActivity();
        Intent intent = activity.getIntent();
        target = intent == null ? null : intent.getStringExtra(EXTRA_TARGET);
        if (target != null) {
            try {
                delegate = (ActivityDelegate) Class.forName(target).newInstance();
            } catch (Exception e) {
                AdLog.info(TAG, "no page ", target, e);
            }
        }
        if (delegate == null) delegate = provider.getFallbackDelegate();
        if (delegate == null) delegate = new ActivityDelegate();
        delegate.activity = activity;
        return delegate;
    }
}
