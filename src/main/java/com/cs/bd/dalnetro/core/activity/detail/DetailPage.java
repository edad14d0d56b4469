package com.cs.bd.dalnetro.core.activity.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.dalnetro.core.activity.RewardPage;
import com.cs.bd.dalnetro.core.activity.raffle.RafflePage;
import com.cs.bd.dalnetro.core.widget.AutoViewFlipper;
import com.cs.bd.dalnetro.core.widget.CountDownTextView;
import com.cs.bd.dalnetro.core.widget.CreditBar;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import app.dalnetro.resources.WinnerIds;
import app.dalnetro.sdk.core.impl.ui.cashout.CashOutLauncher;
import app.dalnetro.sdk.core.impl.ui.giftcard.GiftCardLauncher;
import app.lucky.dog.core.resources.ui.page.inform.InformTextFactory;
import app.net.bean.EventsResult;
import app.net.bean.GoodsRecoveryResult;
import app.net.bean.SlotCountLimit;
import base.android.util.function.AdCallback;
import base.core.util.JsonParser;

/**
 * The detail page (service command 2): the user's credits, the winner notices, the time until the
 * goods come back, the user's events with their daily draws, and the ways on to the scratch card,
 * cash-out and gift-card pages.
 */
public class DetailPage extends RewardPage {

    public CreditBar creditBar;
    public CountDownTextView countDown;
    public final Events events = new Events();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        useClientParams(activity);
        activity.setContentView(Layout.activity_detail);
        creditBar = find(Id.creditBar);
        creditBar.setOnCashClick(new AdCallback<CreditBar>() {
            @Override
            public void onCallback(CreditBar bar) {
                CashOutLauncher.start(activity);
            }
        });
        creditBar.setOnTokenClick(new AdCallback<CreditBar>() {
            @Override
            public void onCallback(CreditBar bar) {
                GiftCardLauncher.start(activity);
            }
        });
        AutoViewFlipper flipper = find(Id.vf_winner_list);
        flipper.setItemFactory(new InformTextFactory(activity.getResources().getTextArray(WinnerIds.winner_info_list)));
        countDown = find(Id.tv_surplus_time);
        countDown.setCompleteCallback(new AdCallback<CountDownTextView>() {
            @Override
            public void onCallback(CountDownTextView view) {
                loadRecovery();
            }
        });
        RecyclerView list = find(Id.recyclerView_detail);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(events);
        onClick(Id.scratcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(RafflePage.class);
            }
        });
        onClick(Id.cashOut, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashOutLauncher.start(activity);
            }
        });
        onClick(Id.giftCard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftCardLauncher.start(activity);
            }
        });
        load(new Callable<EventsResult>() {
            @Override
            public EventsResult call() throws Exception {
                return JsonParser.fromJson(client().getEventsSync(), EventsResult.class);
            }
        }, new AdCallback<EventsResult>() {
            @Override
            public void onCallback(EventsResult result) {
                events.list = result == null || result.events == null ? Collections.<SlotCountLimit>emptyList() : result.events;
                events.notifyDataSetChanged();
            }
        });
        loadRecovery();
    }

    @Override
    public void onResume() {
        loadCredits(creditBar);
    }

    /** Counts down to the time the sold-out goods come back. */
    public void loadRecovery() {
        load(new Callable<GoodsRecoveryResult>() {
            @Override
            public GoodsRecoveryResult call() throws Exception {
                return JsonParser.fromJson(client().getGoodsRecoverySync(), GoodsRecoveryResult.class);
            }
        }, new AdCallback<GoodsRecoveryResult>() {
            @Override
            public void onCallback(GoodsRecoveryResult result) {
                if (result != null) {
                    countDown.startCountdown(result.recoveryTime - result.timestamp);
                }
            }
        });
    }

    /** The user's events: each with its kind and its draws a day. */
    public class Events extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<SlotCountLimit> list = Collections.emptyList();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                    .inflate(Layout.activity_detail_item_lottery, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SlotCountLimit event = list.get(position);
            ((TextView) holder.itemView.findViewById(Id.tv_title)).setText(activity.getString(
                    event.type == EventsResult.TYPE_SLOT ? app.dalnetro.resources.String.dalnetro_detail_btn_play_now
                            : app.dalnetro.resources.String.dalnetro_scratcher) + " #" + event.id);
            ((TextView) holder.itemView.findViewById(Id.tv_lottery_count)).setText(event.countLimitation + " / day");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
