package flow.frame.activity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import lib.frame.proxy.ActivityDelegate;
import lib.frame.proxy.ActivityProxy;

/**
 * Its delegate comes from its own ActivityProxy. As the provider, it acts as both context and
 * activity and offers no fallback delegate.
 */
public class SimpleProxyActivity extends AbsProxyActivity implements ActivityProxy.ProxyProvider {

    /**
     * A field initializer makes the proxy exist before any callback, including
     * onWindowAttributesChanged, which reads it.
     */
    public final ActivityProxy proxy = new ActivityProxy(this);

    @Override
    @NonNull public ActivityDelegate getDelegate() {
        return proxy.getDelegate();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ActivityDelegate getFallbackDelegate() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
