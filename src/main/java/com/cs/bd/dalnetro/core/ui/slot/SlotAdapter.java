package com.cs.bd.dalnetro.core.ui.slot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dalnetro.resources.Layout;

import java.util.ArrayList;
import java.util.List;

/** An endless reel: position p shows symbol p % size, so a reel can always spin further. */
public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.Holder> {

    public final Context context;
    public final List<Integer> data;

    public SlotAdapter(Context context, ArrayList<Integer> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((ImageView) LayoutInflater.from(context).inflate(Layout.item_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(data.get(position % data.size()));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }
}
