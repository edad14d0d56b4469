/*
 * Sends and receives a reward notice as an intent through the manager from TtNativeAdHelper.
 * sendReward stores the reward's string form and an optional scene number. onReceive turns the
 * string back into a SlotLottery with parse, and calls the overridable onRewarded hook when that
 * yields a value.
 */
package com.cs.bd.dalnetro.core.util;

import android.content.Context;
import android.content.Intent;

import app.lucky.dog.core.resources.data.model.SlotLottery;

import app.broadcast.local.TtNativeAdHelper;

import flow.frame.receiver.BaseReceiver;

public class RewardBroadcastReceiver extends BaseReceiver {

    public final static String REWARD_ACTION = RewardBroadcastReceiver.class.getCanonicalName() +
            ".ACTION_REWARDED";

    /**
     * The reward extra's key is the SlotLottery canonical class name rather than this class's.
     */
    public final static String EXTRA_REWARD_TYPE = SlotLottery.class.getCanonicalName();

    public final static String EXTRA_SCENE = RewardBroadcastReceiver.class.getCanonicalName() +
            ".SCENE";

    public RewardBroadcastReceiver() {
        super("RewardBroadcastReceiver", REWARD_ACTION);
    }

    /**
     * rewardType must be non-null because toString is called on it; a null scene leaves the scene
     * extra out.
     */
    public static void sendReward(Context context, SlotLottery rewardType, Integer scene) {
        Intent intent = new Intent(REWARD_ACTION);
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
            // hasExtra tells an absent scene, kept as null, apart from a present one.
            if (intent.hasExtra(EXTRA_SCENE)) {
                scene = intent.getIntExtra(EXTRA_SCENE, Integer.MIN_VALUE);
            }
        }
        // Only a non-null parse result calls the hook; a null intent passes null to parse.
        if (reward != null) {
            onRewarded();
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onRewarded() {

    }
}
