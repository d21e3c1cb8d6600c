/*
 * Binds a list of Number entries to item_kind image views, one per entry. The caller keeps and
 * changes the list, and every row shares the one click listener passed in, so the listener tells
 * rows apart by the view it receives.
 */
package com.cyvivex.fairy.simplearithmetic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvivex.fairy.simplearithmetic.R;
import com.cyvivex.fairy.simplearithmetic.pojo.Number;

import java.util.List;

/**
 * Shows the answer row: one fixed-size slot per entry, with the entry's digit image in it.
 */
public class KindAdapter extends RecyclerView.Adapter<KindAdapter.ViewHolder> {

    private Context context;
    private List<Number> list;
    private View.OnClickListener listener;

    public KindAdapter(Context context, List<Number> list, View.OnClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kind, parent, false);
        // Set once at creation, so a recycled view keeps the listener; the view it receives is the
        // slot's ImageView.
        view.setOnClickListener(listener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An icon of 0 clears the image, leaving the empty slot.
        holder.ivKind.setImageResource(list.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivKind;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast needs item_kind's root view to be an ImageView; any other root throws
            // ClassCastException here.
            ivKind = (ImageView) itemView;
        }
    }
}
