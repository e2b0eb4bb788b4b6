/*
 * Shows users as rows with a name and a checkbox, and keeps each row's checked state in a map from
 * adapter position to Boolean. Callers supply rows through changeDataSource, read or replace the
 * state through getMap, setMapForDataMap and setMap, and toggle rows with setSelectItem or
 * selectItem. Row clicks and long presses are forwarded only while a RecyclerView is held, from
 * onAttachedToRecyclerView until onDetachedFromRecyclerView; checkbox taps update the map and then
 * call the checkbox listener.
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
import com.pelvetra.intelligentcouplet.bean.UserBean;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private RecyclerView recyclerView;
    /**
     * Starts empty, so getItemCount is 0 until changeDataSource supplies data.
     */
    private List<UserBean> list = new ArrayList<>();
    private final String TAG = getClass().getSimpleName();
    public ManChapterAdapter(Context context) {
        mContext = context;
        // Field initializers run before this body, so this map replaces the one created at its
        // declaration.
        map = new HashMap<Integer, Boolean>();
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

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private CheckBoxClickListener checkBoxClickListener;
    public void setOnCheckBoxClickListener(CheckBoxClickListener listener) {
        this.checkBoxClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.server_content_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && view != null && recyclerView != null) {
                    // The position is read from the view at click time rather than taken from the
                    // bind argument, so it matches the row's current place.
                    int position = recyclerView.getChildAdapterPosition(view);
                    listener.onItemClick(recyclerView, view, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null && view != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    longClickListener.onItemLongClick(recyclerView, view, position);
                    // Returning true consumes the long press so no ordinary click follows; the
                    // listener's own return value is ignored.
                    return true;
                }
                return false;
            }
        });

        ((ItemViewHolder) holder).serverContentCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               LogUtils.i(TAG,""+ ((ItemViewHolder) holder).serverContentCb.isChecked());
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state, which is stored under the position captured at bind.
                if(((ItemViewHolder) holder).serverContentCb.isChecked()){
                    ((ItemViewHolder) holder).serverContentCb.setChecked(true);
                    map.put(position,true);
                }else {
                    ((ItemViewHolder) holder).serverContentCb.setChecked(false);
                    map.put(position,false);
                }
                // Unlike row clicks, this passes the bind-time position.
                checkBoxClickListener.onItemClick(recyclerView,view,position);
            }
        });

        // A position with no entry is recorded as unchecked, so the next line always unboxes a
        // non-null Boolean.
        if(map.get(position)==null){
            map.put(position,false);
        }
        ((ItemViewHolder) holder).serverContentCb.setChecked(map.get(position));
        ((ItemViewHolder) holder).typeNameTv.setText(list.get(position).getUsername());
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

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface CheckBoxClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }
    public void changeDataSource(List<UserBean> data){
        // Null is ignored and the current rows stay; the map is not cleared, so checked marks stay
        // with their positions under the new data.
        if(data!=null){
            this.list = data;
            notifyDataSetChanged();
        }
    }
    private Map<Integer,Boolean> map = new HashMap<Integer,Boolean>();

    /**
     * Returns the map itself, so changes made through it show once rows are rebound.
     */
    public Map<Integer,Boolean> getMap(){
        return  map;
    }
    /**
     * Adopts the caller's map as the adapter's state without refreshing any row.
     */
    public void setMapForDataMap(Map<Integer,Boolean> data){
       map = data;
    }
    /**
     * Records the state without notifying, so the checkbox updates on its next bind.
     */
    public void setMap(int position,boolean comp){
        map.put(position,comp);
    }

    /**
     * Expects an entry for the position, as onBindViewHolder or setMap creates; flips it and
     * rebinds only that row.
     */
    public void setSelectItem(int position) {
        if (map.get(position)) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }

        notifyItemChanged(position);
    }

    /**
     * Marks the row checked without unchecking others, then rebinds every row.
     */
    public void selectItem(int position) {
        map.put(position, true);
        notifyDataSetChanged();
    }
}
