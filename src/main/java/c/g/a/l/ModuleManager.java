package c.g.a.l;

import java.util.HashMap;
import java.util.Map;

import app.ad.manager.AdCacheManager;
import app.config.BuildFlags;
import c.g.a.l.g.ModuleRemover;

/** The ad positions in use, by position id, and the cache of ads loaded for them. */
public class ModuleManager {
    public static final boolean DEBUG = !BuildFlags.isRelease;
    private static ModuleManager instance;

    public static class Store {
        public final Map<Integer, AdModule> modulesById = new HashMap<>();
    }

    public final Store store = new Store();
    public final AdCacheManager cache = new AdCacheManager();
    private final Map<Integer, Integer> virtualIds = new HashMap<>();
    /** Drops the cached ads of a removed position's module. */
    public final ModuleRemover remover = adId -> {
        Integer vmId;
        synchronized (this) {
            vmId = virtualIds.remove(adId);
        }
        if (vmId != null) {
            synchronized (cache) {
                cache.cacheMap.remove(vmId);
            }
        }
    };

    public static synchronized ModuleManager getInstance() {
        if (instance == null) instance = new ModuleManager();
        return instance;
    }

    /** A new module for the position, in place of the one it had. */
    public synchronized AdModule register(int adId, int vmId) {
        AdModule module = new AdModule(new AdModule.Config(adId, vmId));
        store.modulesById.put(adId, module);
        virtualIds.put(adId, vmId);
        return module;
    }
}
