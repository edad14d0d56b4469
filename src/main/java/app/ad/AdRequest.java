package app.ad;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ad.bean.AdObject;
import app.ad.cache.AdConfiguration;
import app.ad.listener.AdConfigCallback;
import app.ad.listener.AdEventListener;
import app.ad.listener.AdRequestListener;
import app.ad.listener.AdSourceLoader;
import app.ad.manager.AdCacheManager;

/**
 * One app-level ad request for an ad position: hands out a cached ad of its virtual id, else has its
 * source loader load one; the result and the ad's events reach its listeners on the main thread.
 */
public class AdRequest implements AdRequestListener {
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_FINISHED = 3;

    public static boolean debug;

    public final AdConfiguration config;
    public final AdSourceLoader loader;
    public final AdCacheManager cache;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    public volatile int state;

    public AdRequest(AdConfiguration config, AdSourceLoader loader, AdCacheManager cache) {
        this.config = config;
        this.loader = loader;
        this.cache = cache;
    }

    public AdRequest addListener(AdEventListener listener) {
        listeners.add(listener);
        return this;
    }

    public void request() {
        AdObject cached = cache.poll(config.virtualId);
        if (cached != null) {
            state = STATE_FINISHED;
            handler.post(new AdResultTask(this, 1, cached, true));
            return;
        }
        state = STATE_LOADING;
        loader.load(this, this);
    }

    /** Lets the loader read the request's configuration. */
    public void applyConfig(AdConfigCallback callback) {
        callback.onConfigReady(config);
    }

    @Override
    public void onAdFail(final int errorCode) {
        state = STATE_FAILED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AdEventListener listener : listeners) listener.onAdFail(errorCode);
            }
        });
    }

    @Override
    public void onAdClicked(final Object ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AdEventListener listener : listeners) listener.onAdClicked(ad);
            }
        });
    }

    @Override
    public void onAdShowed(final Object ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AdEventListener listener : listeners) listener.onAdShowed(ad);
            }
        });
    }

    @Override
    public void onAdClosed(final Object ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AdEventListener listener : listeners) listener.onAdClosed(ad);
            }
        });
    }
}
