package com.cs.bd.dalnetro.core.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.dalnetro.core.activity.feedback.FeedbackPage;
import com.cs.bd.dalnetro.core.widget.CreditBar;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.dalnetro.resources.BaseWrapper;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.Id;
import app.net.bean.GoodsItem;
import app.net.bean.RedeemRequest;
import app.net.bean.RedeemResult;
import base.android.util.function.AdCallback;
import base.core.util.JsonParser;

/**
 * A page of goods to redeem for points (cash-out or gift cards): the credit bar, the goods of its
 * kind with their redeem buttons, the account they are paid to, and the user's redeem records.
 */
public abstract class RedeemPage extends RewardPage {

    public final int layout;
    public final int listId;
    public final int itemLayout;
    public final int accountId;
    /** The goods list's filter: 1 the cash-outs, 2 the gift cards. */
    public final int pointTab;
    public final int title;
    public CreditBar creditBar;
    public EditText account;
    public TextView records;
    public final Goods goods = new Goods();

    public RedeemPage(int layout, int listId, int itemLayout, int accountId, int pointTab, int title) {
        this.layout = layout;
        this.listId = listId;
        this.itemLayout = itemLayout;
        this.accountId = accountId;
        this.pointTab = pointTab;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        useClientParams(activity);
        activity.setContentView(layout);
        ((TextView) find(Id.tv_title)).setText(title);
        onClick(Id.btn_layout_bar_return, finish);
        View feedback = find(Id.btn_layout_bar_right);
        feedback.setVisibility(DalneTroSdk.getInstance().sdkParams.mHideFeedback ? View.GONE : View.VISIBLE);
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(FeedbackPage.class);
            }
        });
        creditBar = find(Id.creditBar);
        account = find(accountId);
        records = find(Id.tv_tips);
        RecyclerView list = find(listId);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(goods);
        load(new Callable<List<GoodsItem>>() {
            @Override
            public List<GoodsItem> call() throws Exception {
                return JsonParser.fromJson(client().getGoodsSync(pointTab), new TypeToken<List<GoodsItem>>() {
                }.getType());
            }
        }, new AdCallback<List<GoodsItem>>() {
            @Override
            public void onCallback(List<GoodsItem> items) {
                goods.list = items == null ? Collections.<GoodsItem>emptyList() : items;
                goods.notifyDataSetChanged();
            }
        });
        loadRecords();
    }

    @Override
    public void onResume() {
        loadCredits(creditBar);
    }

    /** Fills the request with the account the good is paid to. */
    public abstract void fill(RedeemRequest request, String account);

    public void redeem(GoodsItem item) {
        String to = account.getText().toString().trim();
        if (TextUtils.isEmpty(to)) {
            account.requestFocus();
            account.setError(account.getHint());
            return;
        }
        final BaseWrapper wrapper = new BaseWrapper();
        wrapper.request = new RedeemRequest();
        wrapper.request.goodsId = item.id;
        fill(wrapper.request, to);
        load(new Callable<RedeemResult>() {
            @Override
            public RedeemResult call() throws Exception {
                return JsonParser.fromJson(client().onRedeemSync(wrapper.toString()), RedeemResult.class);
            }
        }, new AdCallback<RedeemResult>() {
            @Override
            public void onCallback(RedeemResult result) {
                if (result == null) {
                    toast(activity.getString(app.dalnetro.resources.String.dalnetro_tips_error));
                    return;
                }
                loadCredits(creditBar);
                loadRecords();
            }
        });
    }

    /** Lists the user's orders under the goods: order, good, cost and whether it is paid yet. */
    public void loadRecords() {
        load(new Callable<String>() {
            @Override
            public String call() throws Exception {
                JSONArray array = new JSONArray(client().getRedeemRecordSync());
                StringBuilder text = new StringBuilder(activity.getString(app.dalnetro.resources.String.dalnetro_redemption_note));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject record = array.getJSONObject(i);
                    text.append("\n#").append(record.optInt("orderId")).append("  goods ").append(record.optInt("goods_id"))
                            .append("  ").append(record.optInt("cost")).append(" points  ")
                            .append(record.optInt("state") == 1 ? "pending" : "done");
                }
                return text.toString();
            }
        }, new AdCallback<String>() {
            @Override
            public void onCallback(String text) {
                if (text != null) {
                    records.setText(text);
                }
            }
        });
    }

    public class Goods extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<GoodsItem> list = Collections.emptyList();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(itemLayout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GoodsItem item = list.get(position);
            ((TextView) holder.itemView.findViewById(Id.tv_amount)).setText(item.name);
            ((TextView) holder.itemView.findViewById(Id.tv_price)).setText(item.cost + " points");
            holder.itemView.findViewById(Id.tv_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redeem(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
