package base.android.util;

import base.android.util.function.ResourceFactory;

import java.util.HashMap;
import java.util.Map;

/** Makes each resource once through its factory and hands the same one out by key afterwards. */
public class ResourceCache<T, K> {

    public ResourceFactory factory;
    public final Map<K, T> cache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public T get(Object type, K key) {
        T value = cache.get(key);
        if (value == null) {
            value = (T) factory.create(type, key);
            cache.put(key, value);
        }
        return value;
    }
}
