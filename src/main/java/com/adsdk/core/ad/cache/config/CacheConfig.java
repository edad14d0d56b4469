package com.adsdk.core.ad.cache.config;

import android.util.SparseIntArray;

/**
 * The pre-cache sizes of a product (its ad type): per cache slot (a module's adCacheFlag) how many
 * ads to keep; capacity is their sum.
 */
public class CacheConfig {
    public int capacity;
    public int threadCount = 1;
    public final SparseIntArray sizes = new SparseIntArray();

    /** slotAndSize: slot, size, slot, size, ... */
    protected CacheConfig(int... slotAndSize) {
        for (int i = 0; i + 1 < slotAndSize.length; i += 2) {
            sizes.put(slotAndSize[i], slotAndSize[i + 1]);
            capacity += slotAndSize[i + 1];
        }
    }

    public static class Config4 extends CacheConfig {
        public Config4(String appId) {
            super(1, 2, 2, 1);
        }
    }

    public static class Config37 extends CacheConfig {
        public Config37(String appId) {
            super(1, 1, 2, 1);
        }
    }

    public static class Config15 extends CacheConfig {
        public Config15(String appId) {
            super(1, 2);
        }
    }

    public static class Config6 extends CacheConfig {
        public Config6(String appId) {
            super(2, 2);
        }
    }

    public static class Config21 extends CacheConfig {
        public Config21(String appId) {
            super(1, 1);
        }
    }
}
