package com.pelvetra.intelligentcouplet.mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the certification pages: rows of data, with an optional header view before them and
 * an optional footer view after them. A screen gives the views by overriding the create and bind
 * methods (either name form); a screen without a header or footer returns none.
 */
public abstract class AreaProjectAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    private List<T> data = new ArrayList<>();
    private View headerView;
    private View footerView;
    private boolean viewsMade;

    /** The list is kept, not copied: a screen that changes it then notifies the adapter. */
    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public View createHeaderView() {
        return null;
    }

    public View createFooterView() {
        return onCreateFootView();
    }

    public View onCreateFootView() {
        return null;
    }

    protected View createItemView(ViewGroup parent, int viewType) {
        return onCreateItemView(parent, viewType);
    }

    protected View onCreateItemView(ViewGroup parent, int viewType) {
        return null;
    }

    protected void convertItemView(View itemView, T item, int position) {
        convert(itemView, item, position);
    }

    protected void convert(View itemView, T item, int position) {
        onBindItemView(itemView, item, position);
    }

    protected void onBindItemView(View itemView, T item, int position) {
    }

    protected void bindHeaderView(View headerView, int position) {
    }

    protected void bindFooterView(View footerView, int position) {
        onBindFootView(footerView, position);
    }

    protected void onBindFootView(View footerView, int position) {
    }

    private void makeViews() {
        if (!viewsMade) {
            viewsMade = true;
            headerView = createHeaderView();
            footerView = createFooterView();
        }
    }

    private int headerCount() {
        makeViews();
        return headerView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        makeViews();
        return headerCount() + data.size() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position - headerCount() < data.size()) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = headerView;
        } else if (viewType == TYPE_FOOTER) {
            view = footerView;
        } else {
            view = createItemView(parent, viewType);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            bindHeaderView(holder.itemView, position);
        } else if (type == TYPE_FOOTER) {
            bindFooterView(holder.itemView, position);
        } else {
            convertItemView(holder.itemView, data.get(position - headerCount()), position - headerCount());
        }
    }
}
