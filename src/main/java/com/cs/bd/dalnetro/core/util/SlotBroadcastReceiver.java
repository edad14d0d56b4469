/*
 * Sends and receives a slot-machine reward as an intent through the manager from TtNativeAdHelper.
 * sendSlotReward puts the reward's string form and an optional scene number in the intent.
 * onReceive rebuilds the reward with SlotLottery.parse and calls onSlotRewarded when that gives a
 * non-null value.
 */
package com.cs.bd.dalnetro.core.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.lucky.dog.core.resources.ui.scene.Scene;
import app.lucky.dog.core.resources.data.model.SlotLottery;

import app.broadcast.local.TtNativeAdHelper;

import flow.frame.receiver.BaseReceiver;

/**
 * <pre>
 *     desc   : 老虎机奖励广播接收器
 * </pre>
 */
public class SlotBroadcastReceiver extends BaseReceiver {

    /**
     * Its prefix differs from RewardBroadcastReceiver's action, so the two receivers do not get
     * each other's intents even though both end in ".ACTION_REWARDED".
     */
    public final static String SLOT_ACTION = SlotBroadcastReceiver.class.getCanonicalName() +
            ".ACTION_REWARDED";

    /**
     * Same key string as RewardBroadcastReceiver.EXTRA_REWARD_TYPE, since both come from the
     * SlotLottery class name.
     */
    public final static String EXTRA_REWARD_TYPE = SlotLottery.class.getCanonicalName();

    public final static String EXTRA_SCENE = Scene.class.getCanonicalName() +
            ".SCENE";

    public SlotBroadcastReceiver() {
        super("SlotBroadcastReceiver", SLOT_ACTION);
    }

    /**
     * rewardType must be non-null because its toString is called; scene is optional and is only
     * put in the intent when non-null.
     */
    public static void sendSlotReward(Context context, SlotLottery rewardType, @Nullable Integer
            scene) {
        Intent intent = new Intent(SLOT_ACTION);
        intent.putExtra(EXTRA_REWARD_TYPE, rewardType.toString());
        if (scene != null) {
            intent.putExtra(EXTRA_SCENE, scene);
        }
        TtNativeAdHelper.getManager(context, false).send(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SlotLottery reward = SlotLottery.parse(intent == null ? null : (intent.getStringExtra
                (EXTRA_REWARD_TYPE)));
        Integer scene = null;
        if (intent != null) {
            // The scene is read only when present; otherwise it stays null.
            if (intent.hasExtra(EXTRA_SCENE)) {
                scene = intent.getIntExtra(EXTRA_SCENE, Integer.MIN_VALUE);
            }
        }
        // A null intent or an unparsable string gives no callback.
        if (reward != null) {
            onSlotRewarded();
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void onSlotRewarded() {
    }
}
