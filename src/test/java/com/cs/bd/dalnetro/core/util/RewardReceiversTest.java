package com.cs.bd.dalnetro.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.broadcast.local.TtNativeAdHelper;
import app.lucky.dog.core.resources.data.model.SlotLottery;
import com.cs.bd.dalnetro.core.helper.ActivityLifeReceiver;

/** The reward module's receivers on the app's local bus. */
@RunWith(RobolectricTestRunner.class)
public class RewardReceiversTest {

    @Test
    public void lifecycleReceiverIsBusyWhileAnActivityIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLifeReceiver receiver = ActivityLifeReceiver.register(app, false);
        assertTrue(receiver.isBusy()); // no event yet

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause();
        ShadowLooper.idleMainLooper();
        assertTrue(receiver.isBusy());
        second.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(receiver.isBusy());
    }

    @Test
    public void rewardAndSlotBroadcastsReachTheirOwnReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        new RewardBroadcastReceiver() {
            @Override
            public void onRewarded() {
                heard.add("reward");
            }
        }.register(app);
        new SlotBroadcastReceiver() {
            @Override
            public void onSlotRewarded() {
                heard.add("slot");
            }
        }.register(app);

        SlotLottery award = SlotLottery.parse("{\"lottery_id\":1,\"point\":30}");
        RewardBroadcastReceiver.sendReward(app, award, 3);
        ShadowLooper.idleMainLooper();
        assertEquals("[reward]", heard.toString());
        SlotBroadcastReceiver.sendSlotReward(app, award, null);
        ShadowLooper.idleMainLooper();
        assertEquals("[reward, slot]", heard.toString());

        // a broadcast with no award in it is dropped
        TtNativeAdHelper.getManager(app, false).send(new Intent(SlotBroadcastReceiver.SLOT_ACTION)
                .putExtra(SlotBroadcastReceiver.EXTRA_REWARD_TYPE, "not json"));
        ShadowLooper.idleMainLooper();
        assertEquals("[reward, slot]", heard.toString());
    }
}
