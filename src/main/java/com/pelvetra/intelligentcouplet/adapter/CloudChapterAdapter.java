/*
 * RecyclerView adapter listing server content entries, each with a type name and a checkbox.
 * Checked state is kept in a map keyed by adapter position rather than in the entries, so it
 * survives view recycling. Code outside the adapter can read, replace or toggle it. Item clicks,
 * long clicks and checkbox clicks go to optional listeners. The RecyclerView captured on attach is
 * needed to resolve the clicked position for item and long clicks.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.ServerContentResp;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CheckBoxClickListener checkBoxClickListener;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Starts empty so counting and binding work before any data arrives.
     */
    private List<ServerContentResp.PostItemListEntity.ChildListEntity> list = new ArrayList<>();
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Keys are positions, so the state does not follow entries when the list is replaced, and
     * changeDataSource does not clear it.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public CloudChapterAdapter(Context context) {
        this.mContext = context;
        map = new HashMap<>();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnCheckBoxClickListener(CheckBoxClickListener listener) {
        this.checkBoxClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses server_content_item.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.server_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && view != null && recyclerView != null) {
                    // The position is resolved at click time; a negative result is passed on as
                    // is.
                    final int position = recyclerView.getChildAdapterPosition(view);
                    listener.onItemClick(recyclerView, view, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null && view != null && recyclerView != null) {
                    final int position = recyclerView.getChildAdapterPosition(view);
                    // The long press is consumed whenever a listener is set, whatever the listener
                    // returns.
                    longClickListener.onItemLongClick(recyclerView, view, position);
                    return true;
                }
                return false;
            }
        });

        ((ItemViewHolder) holder).serverContentCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked is the
                // new state. The setChecked calls keep that same value, and the map records it
                // under the position captured at bind time.
                LogUtils.i(TAG, ((ItemViewHolder) holder).serverContentCb.isChecked() + "");
                if (((ItemViewHolder) holder).serverContentCb.isChecked()) {
                    ((ItemViewHolder) holder).serverContentCb.setChecked(true);
                    map.put(position, true);
                } else {
                    ((ItemViewHolder) holder).serverContentCb.setChecked(false);
                    map.put(position, false);
                }
                // This listener gets the bind-time position, whereas item clicks report the live
                // adapter position.
                if (checkBoxClickListener != null) {
                    checkBoxClickListener.onItemClick(recyclerView, view, position);
                }
            }
        });

        // The first bind of a position records it as unchecked, so the unboxing below gets a value
        // even when the map came from outside.
        if (map.get(position) == null) {
            map.put(position, false);
        }
        ((ItemViewHolder) holder).serverContentCb.setChecked(map.get(position));
        ((ItemViewHolder) holder).typeNameTv.setText(list.get(position).getTypeName());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows; there is no empty page here.
        if (list == null || list.size() <= 0)
            return 0;
        return list.size();
    }


    /**
     * 刷新数据
     */
    public void changeDataSource(List<ServerContentResp.PostItemListEntity.ChildListEntity> list) {
        if (list != null) {
            // The caller's list object is kept, not copied, so the caller's later changes to it
            // show after the next notify.
            this.list = list;
            notifyDataSetChanged();
            //全部刷新
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView typeNameTv;
        final CheckBox serverContentCb;

        ItemViewHolder(View itemView) {
            super(itemView);
            typeNameTv = (TextView) itemView.findViewById(R.id.typeNameTv);
            serverContentCb = (CheckBox) itemView.findViewById(R.id.serverContentCb);
        }
    }

    /**
     * Returns the live map, so a caller's edits change what the next bind shows.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Replaces the state map wholesale; positions missing from it become unchecked on their next
     * bind. A null map makes the next bind throw a NullPointerException.
     */
    public void setMapForDataMap(Map<Integer, Boolean> map) {
        this.map = map;
    }

    /**
     * Does not refresh the row; the caller must notify for the change to show.
     */
    public void setMap(int position, boolean flag) {
        map.put(position, flag);
    }

    /**
     * Toggles the stored flag (false becomes true and the reverse) and rebinds that row. The
     * position must already be in the map, because a missing entry makes the unboxing throw a
     * NullPointerException.
     */
    public void setSelectItem(int position) {
        if (map.get(position)) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }
        notifyItemChanged(position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);

    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    /**
     * Receives the checkbox view and the position it was bound at.
     */
    public interface CheckBoxClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);

    }

}
