/*
 * Shows ChildListEntity items as rows, each with a type-name label and a checkbox, and keeps each
 * row's ticked state in checkedStates, keyed by adapter position, so recycled rows show the right
 * state. Item clicks, long clicks and checkbox clicks go to optional listeners. The item handlers
 * look up the row's position through the RecyclerView captured in onAttachedToRecyclerView, and
 * they do nothing while the adapter is detached. changeDataSource supplies the data: it ignores
 * null and redraws the whole list.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.ServerContentResp;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnCheckClickListener checkClickListener;
    /**
     * 数据
     */
    private List<ServerContentResp.PostItemListEntity.ChildListEntity> items;

    // RecyclerView
    private RecyclerView recyclerView;

    /**
     * This is the tag passed to LogUtils when a checkbox is clicked.
     */
    private String tag;

    /**
     * CheckBox is checked
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    /**
     * The item click handlers need this reference to turn a clicked view into its adapter
     * position.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The reference is cleared on detach, and the click handlers test it for null, so late
        // clicks reach no listener.
        this.recyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.checkClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is one view type, so every row gets the same holder. The view is inflated against
        // the parent for layout params but not attached, because RecyclerView adds it itself.
        RecyclerView.ViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_content_item, parent, false));

        return holder;
    }

    /**
     * The listeners are set again on every bind, which replaces those left on a recycled holder
     * from its previous position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // 设置item的click事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != itemClickListener && null != v && null != recyclerView) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct if rows have moved since.
                    int position = recyclerView.getChildAdapterPosition(v);
                    itemClickListener.onItemClick(recyclerView, v, position);
                }
            }
        });
        // 设置item的longClick事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (null != itemLongClickListener && null != v && null != recyclerView) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    itemLongClickListener.onItemLongClick(recyclerView, v, position);
                    // Returning true consumes the long press only when a listener received it.
                    // Otherwise false lets the press fall through to normal handling.
                    return true;
                } else {
                    return false;
                }
            }
        });

        // 设置CheckBox click事件
        ((ItemViewHolder) holder).checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // By the time onClick runs the CheckBox has already toggled itself, so this logs
                // the new state.
                LogUtils.log(tag, (Object) ("" + ((ItemViewHolder) holder).checkBox.isChecked()));
                if (((ItemViewHolder) holder).checkBox.isChecked()) {
                    ((ItemViewHolder) holder).checkBox.setChecked(true);
                    // This uses the position captured at bind time, unlike the item click
                    // handlers, and records the state under that key.
                    checkedStates.put(position, true);

                } else {
                    ((ItemViewHolder) holder).checkBox.setChecked(false);
                    checkedStates.put(position, false);
                }
                if (null != checkClickListener) {
                    // The listener is called after the state is stored, and it gets the checkbox
                    // view, not the row.
                    checkClickListener.onCheckClick(recyclerView, view, position);
                }
            }

        });

        // The first bind of a position defaults it to unchecked, so the unboxing in setChecked
        // below never meets null.
        if (null == checkedStates.get(position)) {
            checkedStates.put(position, false);
        }
        // 数据绑定
        ((ItemViewHolder) holder).checkBox.setChecked(checkedStates.get(position));          // checkbox 勾选
        // Assumes items is set, which getItemCount guarantees, since it reports no rows until
        // changeDataSource has run.
        String typeName = items.get(position).getTypeName();
        ((ItemViewHolder) holder).typeName.setText(typeName);                                         //云附件类型名称


    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give 0, so nothing is bound before data arrives.
        if (null == items || items.size() <= 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void changeDataSource(List<ServerContentResp.PostItemListEntity.ChildListEntity> items) {
        // Null input keeps the previous list. checkedStates is left as it is, so ticks stay tied
        // to positions, not to items.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the two child views once per inflated row, so each bind avoids findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final CheckBox checkBox;
        final TextView typeName;


        ItemViewHolder(View v) {

            super(v);

            typeName = (TextView) v.findViewById(R.id.typeNameTv);
            checkBox = (CheckBox) v.findViewById(R.id.serverContentCb);
        }
    }


    /**
     * 点击item回调接口
     *
     */
    public interface OnItemClickListener {

        /**
         * The position is resolved from the clicked view when the click happens.
         */
        void onItemClick(RecyclerView parent, View view, int position);

    }

    /**
     * 长按item回调接口
     *
     */
    public interface OnItemLongClickListener {

        /**
         * The adapter returns true to the system whenever this listener is set and called.
         */
        boolean onItemLongClick(RecyclerView parent, View view, int position);

    }

    /**
     * 点击checkbox回调接口
     *
     */
    public interface OnCheckClickListener {

        /**
         * The position is the one captured when the row was last bound.
         */
        void onCheckClick(RecyclerView parent, View view, int position);

    }

}
