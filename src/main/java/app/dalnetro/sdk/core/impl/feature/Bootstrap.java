package app.dalnetro.sdk.core.impl.feature;

import java.util.concurrent.atomic.AtomicBoolean;

import app.action.RaffleSlotAction;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.sdk.core.impl.data.SlotCache;
import app.net.bean.SlotRaffleResult;
import app.util.AppLog;
import kit.base.cache.holder.SlotCacheHolder;

/** Fetches the server's data the reward module needs at hand: the slot's next draw. */
public class Bootstrap {

    private static final Bootstrap INSTANCE = new Bootstrap();

    private final AtomicBoolean running = new AtomicBoolean();
    public volatile Thread thread;

    public static Bootstrap getInstance() {
        return INSTANCE;
    }

    /** Starts the fetch on its own thread, unless one is under way or the slot's draw is cached. */
    public void start() {
        final SlotCacheHolder<SlotRaffleResult> holder = SlotCache.getInstance(DalneTroSdk.getInstance().context).raffleHolder;
        if (holder.cache.store.get() != null || !running.compareAndSet(false, true)) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SlotRaffleResult draw = new RaffleSlotAction().request();
                    holder.set(draw);
                } catch (Exception e) {
                    AppLog.e("Bootstrap", "slot draw: ", e);
                } finally {
                    running.set(false);
                }
            }
        }, "DalneTroBootstrap");
        thread.start();
    }
}
