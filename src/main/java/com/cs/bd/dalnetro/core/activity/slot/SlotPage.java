package com.cs.bd.dalnetro.core.activity.slot;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cs.bd.dalnetro.core.activity.RewardPage;
import com.cs.bd.dalnetro.core.data.slot.SlotRaffleResult;

import java.util.concurrent.Callable;

import app.dalnetro.resources.Entrance;
import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import app.dalnetro.sdk.core.impl.ui.slot.SlotLauncher;
import app.net.bean.SlotResponse;
import base.android.util.function.AdCallback;
import base.core.util.JsonParser;

/**
 * The slot page (service command 1): one spin shows the entrance's draw on the reels, then the
 * draw is claimed through the service and the points won are shown.
 */
public class SlotPage extends RewardPage implements SlotMachineView.SlotListener {

    public Entrance entrance;
    public SlotMachineView machine;
    public TextView tip;
    public View spin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        useClientParams(activity);
        activity.setContentView(Layout.layout_slot_reward);
        entrance = Entrance.fromJson(activity.getIntent().getStringExtra(SlotLauncher.EXTRA_ENTRANCE));
        machine = find(Id.slot_matchine_view);
        tip = find(Id.tv_reward_tip);
        spin = find(Id.btn_spin);
        machine.setListener(this);
        onClick(Id.bt_close, finish);
        spin.setEnabled(entrance != null && entrance.mBean != null);
        spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin.setEnabled(false);
                machine.spin(SlotRaffleResult.of(entrance.mBean));
            }
        });
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onSpinStart() {
        tip.setText("");
    }

    /** The reels have stopped on the draw: claim it. */
    @Override
    public void onResult(Object raffleResult) {
        final SlotRaffleResult result = (SlotRaffleResult) raffleResult;
        load(new Callable<SlotResponse>() {
            @Override
            public SlotResponse call() throws Exception {
                return JsonParser.fromJson(client().requestSlotSync(entrance.mBean.toString()), SlotResponse.class);
            }
        }, new AdCallback<SlotResponse>() {
            @Override
            public void onCallback(SlotResponse response) {
                if (response != null && response.success) {
                    tip.setText(activity.getString(app.dalnetro.resources.String.dalnetro_win, result.getLottery().point));
                } else {
                    tip.setText(app.dalnetro.resources.String.dalnetro_tips_error);
                }
            }
        });
    }
}
