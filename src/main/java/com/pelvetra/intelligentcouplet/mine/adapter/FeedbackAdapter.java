package com.pelvetra.intelligentcouplet.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.GetSelItemResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback reasons; one can be chosen (its flag set), a tap on another moves the choice.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.Holder> {

    private final Context context;
    private List<GetSelItemResp> data = new ArrayList<>();

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GetSelItemResp> data) {
        this.data = data != null ? data : new ArrayList<GetSelItemResp>();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_feedback_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final GetSelItemResp item = data.get(position);
        holder.name.setText(item.getName());
        holder.check.setChecked(item.flag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (GetSelItemResp other : data) {
                    other.flag = other == item;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_reason);
            check = itemView.findViewById(R.id.cb_reason);
        }
    }
}
