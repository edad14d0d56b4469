package kit.base.cache.holder;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import base.core.util.JsonParser;

/** One value kept in memory with a JSON copy in preferences, so it outlives the process. */
public class SlotCacheHolder<T> {

    public static class Cache<T> {
        public final AtomicReference<T> store = new AtomicReference<>();
    }

    public final Cache<T> cache = new Cache<>();
    public final SharedPreferences preferences;
    public final String key;

    public SlotCacheHolder(SharedPreferences preferences, String key, Class<T> type) {
        this.preferences = preferences;
        this.key = key;
        cache.store.set(JsonParser.parse(preferences.getString(key, null), type));
    }

    public void set(T value) {
        cache.store.set(value);
        if (value != null) {
            preferences.edit().putString(key, value.toString()).apply();
        }
    }

    public void clear() {
        cache.store.set(null);
        preferences.edit().remove(key).apply();
    }
}
