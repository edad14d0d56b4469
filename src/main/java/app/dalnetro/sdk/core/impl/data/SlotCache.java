package app.dalnetro.sdk.core.impl.data;

import android.content.Context;

import app.net.bean.SlotRaffleResult;
import kit.base.cache.holder.SlotCacheHolder;

/** The slot's draw fetched ahead, which the next slot entrance shows. */
public class SlotCache {

    private static SlotCache instance;

    public final SlotCacheHolder<SlotRaffleResult> raffleHolder;

    private SlotCache(Context context) {
        raffleHolder = new SlotCacheHolder<>(context.getSharedPreferences("dalnetro_slot_cache", Context.MODE_PRIVATE),
                "raffle", SlotRaffleResult.class);
    }

    public static synchronized SlotCache getInstance(Context context) {
        if (instance == null) {
            instance = new SlotCache(context.getApplicationContext());
        }
        return instance;
    }
}
