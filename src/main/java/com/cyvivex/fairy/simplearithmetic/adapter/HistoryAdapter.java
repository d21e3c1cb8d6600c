/*
 * Binds History records to item_history rows, each showing the record's time and its decibel
 * range. The adapter keeps the list it is given, not a copy, so whoever adds or removes records
 * must then notify it. Taps go to one listener that can be set or replaced at any time, and it
 * gets the row view rather than a position.
 */
package com.cyvivex.fairy.simplearithmetic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvivex.fairy.simplearithmetic.R;
import com.cyvivex.fairy.simplearithmetic.pojo.History;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 历史记录列表：每行一条记录的时间和分贝范围。
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context context;
    private List<History> list;
    private OnItemClickListener mItemClickListener;
    /**
     * One formatter shared by all rows, in the default time zone; SimpleDateFormat keeps state,
     * and it is used only from onBindViewHolder, which RecyclerView calls on the UI thread.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public HistoryAdapter(Context context, List<History> list) {
        this.context = context;
        this.list = list;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        // Set once per created view and reads mItemClickListener at tap time, so a listener set
        // after the rows exist still gets their taps, and while it is null taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v);
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        History history = list.get(position);
        holder.tvTime.setText(format.format(history.getTime()));
        // Example: minDb 0 and maxDb 50 show as "0 - 50 分贝".
        holder.tvDb.setText(history.getMinDb() + " - " + history.getMaxDb() + " 分贝");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * To find the tapped record, the caller can pass the view to
     * RecyclerView.getChildAdapterPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvDb;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDb = itemView.findViewById(R.id.tv_db);
        }
    }
}
