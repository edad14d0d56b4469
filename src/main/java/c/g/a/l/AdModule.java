package c.g.a.l;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ad.AdRequest;
import app.ad.cache.AdConfiguration;
import app.ad.cache.AdLoader;
import app.ad.listener.AdEventListener;
import c.g.a.l.g.ModuleRemover;

/** One ad position: its module (virtual id), its listeners (entries) and its running load. */
public class AdModule {

    public static class Config {
        public final int adId;
        public final int vmId;

        public Config(int adId, int vmId) {
            this.adId = adId;
            this.vmId = vmId;
        }
    }

    public final Config config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<AdEventListener> entries = new CopyOnWriteArrayList<>();
    private volatile AdRequest request;
    /** Stops the running load's events from reaching this position's listeners. */
    public final ModuleRemover dispatcher = adId -> {
        AdRequest running = request;
        if (running != null) running.listeners.clear();
    };

    public AdModule(Config config) {
        this.config = config;
    }

    /** Loads one ad of the module through the ad SDK, on the main thread; its events reach the entries. */
    public void load(Context context) {
        AdRequest next = new AdRequest(new AdConfiguration(config.adId, config.vmId), new AdLoader(context),
                ModuleManager.getInstance().cache);
        next.listeners.addAll(entries);
        request = next;
        handler.post(next::request);
    }

    public boolean isLoading() {
        AdRequest running = request;
        return running != null && running.state != AdRequest.STATE_FAILED && running.state != AdRequest.STATE_FINISHED;
    }

    public void release() {
        request = null;
    }
}
