package app.dalnetro.sdk.core.impl.ui.slot.strategy;

import android.content.Context;

/**
 * How a slot entrance is offered, by the A/B style of its scene: 0 (or an unknown style) not at
 * all, 1 free, 2 a reward ad before every spin, 3 the first spin of the day free and an ad before
 * each later one.
 */
public enum SlotStrategy {

    DISABLE(false, false, Integer.MAX_VALUE),
    FREE(true, false, Integer.MAX_VALUE),
    AD_EVERY_TIME(true, true, 0),
    AD_AFTER_FIRST(true, true, 1);

    private final boolean available;
    private final boolean rewardAfterAd;
    /** Uses of the day before an ad is needed. */
    private final int freeTimes;

    SlotStrategy(boolean available, boolean rewardAfterAd, int freeTimes) {
        this.available = available;
        this.rewardAfterAd = rewardAfterAd;
        this.freeTimes = freeTimes;
    }

    public static SlotStrategy getSlotStrategy(int style) {
        switch (style) {
            case 1: return FREE;
            case 2: return AD_EVERY_TIME;
            case 3: return AD_AFTER_FIRST;
            default: return DISABLE;
        }
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isRewardAfterAd() {
        return rewardAfterAd;
    }

    public boolean needShowAd(Context context, int usedTimes) {
        return rewardAfterAd && usedTimes >= freeTimes;
    }
}
