/*
 * Base RecyclerView adapter that lays out an optional header view, a list of items and an optional
 * footer view as one sequence, leaving subclasses to build and bind the item views. Subclasses
 * supply the header and footer through createHeaderView and createFooterView, which getItemCount
 * calls lazily. Positions are then sorted into header, item or footer types, and when a header
 * exists, item positions are shifted back by one before the item list is indexed.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleAdapter<T>
        extends RecyclerView.Adapter {

    private List<T> items = new ArrayList<>();
    private View headerView;
    private View footerView;

    private OnItemClickListener itemClickListener;

    /**
     * Stores the given list without copying it. Null becomes an empty list, so counts and lookups
     * never see null.
     */
    public void setItems(List<T> items) {
        this.items = items;
        if (null == this.items) this.items = new ArrayList<>();
        notifyDataSetChanged();
    }


    // view types: 0 header, 1 item, 2 footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = null;
        switch (viewType) {
            case 0:
                // Wraps the single header instance itself instead of inflating a new view; the
                // footer case does the same with its instance.
                itemView = headerView;
                break;
            case 2:
                itemView = footerView;
                break;
            case 1:
            default:
                itemView = createItemView(viewGroup, viewType);
                break;
        }
        return new ItemViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            // bind headerview
            bindHeaderView(viewHolder.itemView, i);
        } else if (getItemViewType(i) == 2) {
            // bind footerview
            bindFooterView(viewHolder.itemView, i);
        } else {
            // Example: with a header and 3 items, adapter position 1 maps to items index 0 and
            // position 3 maps to index 2.
            int realPosition = i;
            if (headerView != null) {
                realPosition--;
            }
            T item = items.get(realPosition);
            bindItemView(viewHolder.itemView, item, i);
        }
    }

    @Override
    public int getItemCount() {
        // The header and footer are created on the first count query and kept afterwards.
        // getItemViewType and onCreateViewHolder only see them once getItemCount has run.
        if (null == headerView) {
            headerView = createHeaderView();
        }
        if (null == footerView) {
            footerView = createFooterView();
        }

        int count = 0;
        if (null != headerView) {
            count++;
        }
        if (null != footerView) {
            count++;
        }
        if (null != items) {
            count += items.size();
        }
        return count;
    }

    // Distinguish the type of view
    @Override
    public int getItemViewType(int position) {
        // With a header and 3 items the count is 5: position 0 is the header and position 4 is the
        // footer. Without a header, the footer sits at position 3, which equals items.size().
        if (position == 0 && headerView != null) {
            return 0;
        } else if ((headerView == null && position == items.size())
                || position == items.size() + 1) {
            if (footerView != null) {
                return 2;
            }
        }
        return 1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 创建pager顶部
     */
    public View createHeaderView() {return null;}

    /**
     * 创建gridview的item布局
     */
    protected abstract View createItemView(ViewGroup container, int viewType);

    /**
     * 创建gridview底部
     */
    public View createFooterView() {return null;}


    /**
     * item顶部
     */
    protected void bindHeaderView(View convertView, int position) {}


    /**
     * 绑定数据
     */
    protected abstract void bindItemView(View convertView, T item, int position);

    /**
     * item底部
     */
    protected void bindFooterView(View convertView, int position) {}


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * item点击监听
     */
    public interface OnItemClickListener {
    }
}
