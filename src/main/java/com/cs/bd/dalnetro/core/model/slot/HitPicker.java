package com.cs.bd.dalnetro.core.model.slot;

import app.dalnetro.resources.DrawableIds;

import com.cs.bd.dalnetro.core.data.slot.SlotLottery;

import java.util.Random;

/**
 * The three symbols the reels stop on: a won award shows three of one symbol, richer awards the
 * later symbols; a miss shows three different symbols.
 */
public class HitPicker {

    public static int[] SLOT_IMGS = {DrawableIds.lucky_cherry, DrawableIds.lucky_coin,
            DrawableIds.lucky_money, DrawableIds.lucky_treasure_chest, DrawableIds.lucky_7};
    /** Points at which an award moves to the next symbol. */
    public static final int[] TIERS = {20, 40, 60, 90};

    public final int[] hitImgs;

    public HitPicker(int[] hitImgs) {
        this.hitImgs = hitImgs;
    }

    public static HitPicker pick(SlotLottery lottery) {
        if (lottery == null || !lottery.isValid()) {
            int first = new Random().nextInt(SLOT_IMGS.length);
            return new HitPicker(new int[]{SLOT_IMGS[first], SLOT_IMGS[(first + 1) % SLOT_IMGS.length],
                    SLOT_IMGS[(first + 3) % SLOT_IMGS.length]});
        }
        int tier = 0;
        while (tier < TIERS.length && lottery.point >= TIERS[tier]) {
            tier++;
        }
        int img = SLOT_IMGS[tier];
        return new HitPicker(new int[]{img, img, img});
    }

    public int[] getHitImgs() {
        return hitImgs;
    }
}
