package com.cs.bd.dalnetro.core.activity.raffle;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.dalnetro.core.activity.RewardPage;
import com.cs.bd.dalnetro.core.data.slot.SlotLottery;
import com.cs.bd.dalnetro.core.data.slot.SlotRaffleResult;
import com.cs.bd.dalnetro.core.model.slot.HitPicker;
import com.cs.bd.dalnetro.core.widget.GuideLineView;
import com.cs.bd.dalnetro.core.widget.ScratchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.dalnetro.resources.DrawableIds;
import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import app.net.bean.EventsResult;
import app.net.bean.SlotCountLimit;
import app.net.bean.SlotResponse;
import base.android.util.function.AdCallback;
import base.core.util.JsonParser;

/**
 * The scratch-card page, opened from the detail page: one draw for the user's scratch-card events;
 * the main card shows the won symbol three times among six, the bonus card the bonus points. Once
 * both cards are scratched off, the draw is claimed through the service.
 */
public class RafflePage extends RewardPage implements ScratchView.OnRevealListener {

    public MainRaffleLayout mainCard;
    public BonusRaffleLayout bonusCard;
    public View guide;
    public app.net.bean.SlotRaffleResult draw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        useClientParams(activity);
        activity.setContentView(Layout.activity_raffle);
        mainCard = find(Id.layout_raffle_main);
        bonusCard = find(Id.layout_raffle_bonus);
        guide = find(Id.fl_guide);
        mainCard.setVisibility(View.INVISIBLE);
        bonusCard.setVisibility(View.INVISIBLE);
        mainCard.scratchView.setOnRevealListener(this);
        bonusCard.scratchView.setOnRevealListener(this);
        mainCard.scratchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                guide.setVisibility(View.GONE);
                return false;
            }
        });
        load(new Callable<app.net.bean.SlotRaffleResult>() {
            @Override
            public app.net.bean.SlotRaffleResult call() throws Exception {
                EventsResult events = JsonParser.fromJson(client().getEventsSync(), EventsResult.class);
                StringBuilder ids = new StringBuilder();
                for (SlotCountLimit event : events.events) {
                    if (event.type != EventsResult.TYPE_SLOT) {
                        ids.append(ids.length() == 0 ? "" : ",").append(event.id);
                    }
                }
                return JsonParser.fromJson(client().launchEventsSync(false, ids.toString()), app.net.bean.SlotRaffleResult.class);
            }
        }, new AdCallback<app.net.bean.SlotRaffleResult>() {
            @Override
            public void onCallback(app.net.bean.SlotRaffleResult result) {
                if (result == null || !result.isValid()) {
                    toast(activity.getString(app.dalnetro.resources.String.dalnetro_tips_error));
                    return;
                }
                show(result);
            }
        });
    }

    public void show(app.net.bean.SlotRaffleResult result) {
        draw = result;
        List<SlotLottery> awards = SlotRaffleResult.of(result).awards;
        int hit = HitPicker.pick(awards.get(0)).getHitImgs()[0];
        List<Integer> icons = new ArrayList<>();
        for (int img : HitPicker.SLOT_IMGS) {
            if (img != hit) {
                icons.add(img);
            }
        }
        Collections.shuffle(icons);
        icons = icons.subList(0, 3);
        icons.add(hit);
        icons.add(hit);
        icons.add(hit);
        Collections.shuffle(icons);
        for (int i = 0; i < 6; i++) {
            mainCard.iconViews[i].setImageResource(icons.get(i));
        }
        mainCard.setHitTitle(hit);
        int bonus = 0;
        for (int i = 1; i < awards.size(); i++) {
            bonus += awards.get(i).point;
        }
        bonusCard.contentView.setIcon(DrawableIds.img_coin);
        bonusCard.contentView.setAfterText("+" + bonus);
        mainCard.setVisibility(View.VISIBLE);
        bonusCard.setVisibility(View.VISIBLE);
        mainCard.post(new Runnable() {
            @Override
            public void run() {
                drawGuide();
            }
        });
    }

    /** A dashed zigzag over the main card's scratch area, with the finger at its start. */
    public void drawGuide() {
        GuideLineView line = find(Id.guide_line);
        ScratchView scratch = mainCard.scratchView;
        int[] from = new int[2];
        int[] to = new int[2];
        line.getLocationInWindow(from);
        scratch.getLocationInWindow(to);
        float left = to[0] - from[0] + scratch.getWidth() * 0.15f;
        float top = to[1] - from[1] + scratch.getHeight() * 0.2f;
        float width = scratch.getWidth() * 0.7f;
        float height = scratch.getHeight() * 0.6f;
        line.mPath.reset();
        line.mPath.moveTo(left, top);
        line.mPath.lineTo(left + width, top);
        line.mPath.lineTo(left, top + height / 2);
        line.mPath.lineTo(left + width, top + height / 2);
        line.mPath.lineTo(left, top + height);
        line.mPath.lineTo(left + width, top + height);
        line.invalidate();
        View finger = find(Id.guide_finger);
        finger.setTranslationX(left);
        finger.setTranslationY(top);
    }

    /** Both cards are scratched off: claim the draw. */
    @Override
    public void onRevealed(ScratchView view) {
        if (!mainCard.scratchView.revealed || !bonusCard.scratchView.revealed || draw == null) {
            return;
        }
        final String json = draw.toString();
        int points = 0;
        for (app.net.bean.SlotLottery award : draw.awards) {
            points += award.point;
        }
        draw = null;
        final int won = points;
        load(new Callable<SlotResponse>() {
            @Override
            public SlotResponse call() throws Exception {
                return JsonParser.fromJson(client().requestSlotSync(json), SlotResponse.class);
            }
        }, new AdCallback<SlotResponse>() {
            @Override
            public void onCallback(SlotResponse response) {
                toast(response != null && response.success
                        ? activity.getString(app.dalnetro.resources.String.dalnetro_win, won)
                        : activity.getString(app.dalnetro.resources.String.dalnetro_tips_error));
            }
        });
    }
}
