/*
 * Abstract RecyclerView adapter that inflates one item layout, tracks a single focused position
 * and hands each data bind to the subclass's convert. When the list is null or empty it reports
 * one row of a special view type and shows an error or empty page instead. Attaching installs a
 * key listener so D-pad up and down move the focus and scroll. Clicks also move the focus before
 * calling the item listener. Data comes in through changeDataSource or clear2ChangeDataSource,
 * which copy the given items into the adapter's own list.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int itemLayoutId;
    private List<T> list;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private OnCItemClickListener cItemClickListener;
    /*长按的点击事件监听*/
    private OnItemLongClickListener longClickListener;
    /**
     * Held only while attached; the click handlers need it to turn a view back into its adapter
     * position, and they do nothing while it is null.
     */
    private RecyclerView recyclerView;
    /*当前选中的条目*/
    private int focusedItem = 0;
    /*错误页的layout id*/
    private int errorLayout;
    /*默认错误页ViewType*/
    private int VIEW_TYPE = -1;
    /**
     * Static, so it is shared by all instances of every subclass; onCreateViewHolder stores the
     * empty-page view type here.
     */
    private static int viewType;
    /**
     * Forwarded unchanged to convert on each bind.
     */
    private boolean isScrolling;
    /*设置那几个item可以自行点击监听*/
    private List<Integer> mIds;

    public BaseRecyclerAdapter(Context context, int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * An errorLayout of 0 or less falls back to the built-in error_layout in onCreateViewHolder.
     */
    public BaseRecyclerAdapter(Context context, int itemLayoutId, int errorLayout) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        inflater = LayoutInflater.from(context);
        this.errorLayout = errorLayout;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Only ACTION_DOWN of D-pad down or up is handled. Returning tryMoveSelection's result
        // consumes the key only when the focus really moved, so at either end the key falls
        // through to default handling.
        recyclerView.setOnKeyListener(new View.OnKeyListener() {//根据焦点移动同步RecyclerView滚动位置
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return tryMoveSelection(lm, 1);
                    }

                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        return tryMoveSelection(lm, -1);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Moves the focus by direction (+1 or -1), staying within 0..getItemCount()-1. Example:
     * focusedItem 4, count 5, direction +1 tries 5, which is out of range, so nothing changes and
     * false is returned. Both the old row and the new row are notified so that onBindViewHolder
     * rebinds their selected state.
     */
    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {
        /*尝试移动到下个条目*/
        int tryFocusItem = focusedItem + direction;

        // 判断是否到了边界
        if (tryFocusItem >= 0 && tryFocusItem < getItemCount()) {
            notifyItemChanged(focusedItem);/*刷新当前条目，使其变会未选中状态*/
            focusedItem = tryFocusItem;
            notifyItemChanged(focusedItem);/*刷新下一个条目，使其变为选中状态*/
            lm.scrollToPosition(focusedItem);
            return true;
        }
        return false;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the reference turns the click handlers into no-ops after detach.
        this.recyclerView = null;
    }

    /**
     * 插入一条数据
     */
    public void insert(T item, int position) {
        // Before any data source is set there is no list, so insert silently does nothing.
        // Otherwise position must lie in 0..size, or List.add throws.
        if (list != null) {
            list.add(position, item);
            notifyItemInserted(position);
        }
    }

    /**
     * 删除一条数据
     */
    public void delete(int position) {
        // Removing the last element switches to the one-row empty page, which needs a full
        // refresh. Otherwise the range change rebinds the rows after position, so the positions
        // captured in their child click listeners are updated.
        if (list != null) {
            list.remove(position);
            if (list.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        }
    }

    /**
     * @param viewType 数据为空时会传递VIEW_TYPE
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns VIEW_TYPE only for an empty list, so this branch builds the
        // empty page. VIEW_TYPE starts at -1 and becomes -2 after changeDataSource; only -2 puts
        // the no-matching-data message on the default page.
        if (VIEW_TYPE == viewType) {
            View itemView;
            if (errorLayout > 0) {
                itemView = inflater.inflate(errorLayout, parent, false);
            } else {
                //默认错误页
                itemView = inflater.inflate(R.layout.error_layout, parent, false);
                TextView desTv = (TextView) itemView.findViewById(R.id.err_tv);
                if (VIEW_TYPE == -2)
                    desTv.setText("暂无符合条件的数据，请更换条件再试");
            }
            BaseRecyclerAdapter.viewType = VIEW_TYPE;
            return new MyEmptyHolder(itemView);
        }
        View view = inflater.inflate(itemLayoutId, parent, false);
        // The holder built here is the type that convert and the child-click binding cast to.
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    /**
     * Called from onBindViewHolder only when the list has data, with the element at position.
     */
    public abstract void convert(BaseRecyclerHolder holder, T t, int position, boolean isScrolling);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The focus highlight is applied by rebinding, so the notifyItemChanged calls elsewhere
        // depend on this line.
        holder.itemView.setSelected(focusedItem == position);
        OnItemClickListener listener = this.listener;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus moves only when an item listener is set. The position is read from the
                // RecyclerView at click time, not from the bind, so it stays right after inserts
                // and removals. A negative result still becomes focusedItem, but the listener is
                // skipped.
                if (BaseRecyclerAdapter.this.listener != null && view != null && recyclerView != null) {
                    final int position = recyclerView.getChildAdapterPosition(view);
                    notifyItemChanged(focusedItem);/*刷新当前条目，使其变会未选中状态*/
                    focusedItem = position;
                    notifyItemChanged(focusedItem);/*刷新下一个条目，使其变为选中状态*/
                    if (position >= 0)
                        BaseRecyclerAdapter.this.listener.onItemClick(recyclerView, view, position);/*执行点击事件监听*/
                }
            }
        });

        // Child listeners go only on BaseRecyclerHolder rows, never on the empty page. They report
        // the position captured at bind time, unlike the item click.
        if (mIds != null && holder instanceof BaseRecyclerHolder) {
            for (int i = 0; i < mIds.size(); i++) {
                /*如果需要监听多个条目*/
                ((BaseRecyclerHolder) holder).getView(mIds.get(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cItemClickListener != null && view != null) {
                            cItemClickListener.onItemClick(view, position);/*执行点击事件监听*/
                        }
                    }
                });
            }
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null && view != null && recyclerView != null) {
                    // Returns true whenever a listener exists, which consumes the long press; the
                    // listener's own boolean result is ignored.
                    final int position = recyclerView.getChildAdapterPosition(view);

                    longClickListener.onItemLongClick(recyclerView, view, position);
                    return true;
                }
                return false;
            }
        });

        // An empty list means the holder is the empty-page holder, so convert and its cast are
        // skipped.
        if (list != null && list.size() > 0)
            convert((BaseRecyclerHolder) holder, list.get(position), position, isScrolling);
    }

    /**
     * 决定item的类型，用于区分何时加载空布局
     */
    @Override
    public int getItemViewType(int position) {
        // Non-empty lists use the default type 0, so only the empty page differs; VIEW_TYPE must
        // never be 0, or data rows would be built as the empty page.
        if (list == null || list.size() <= 0)
            return VIEW_TYPE;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row so the empty page can show, so getItemCount
        // cannot be used to test for data.
        if (list == null || list.size() <= 0)
            return 1;
        return list.size();
    }

    /**
     * @param ids      指定条目id
     */
    public void setOnItemClickListener(OnCItemClickListener listener, List<Integer> ids) {
        // Only the first three ids are kept; for example [a, b, c, d] keeps a, b, c. A null ids
        // leaves any earlier mIds in place. The ids take effect on the next bind, because the
        // listeners are attached in onBindViewHolder.
        cItemClickListener = listener;
        if (ids != null) {
            mIds = new ArrayList<>();
            for (int i = 0, j = ids.size(); i < j; i++) {
                if (i < 3) {
                    mIds.add(ids.get(i));
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * 刷新数据
     */

    public void changeDataSource(List<T> list) {
        // A null list is ignored and the old data stays. The items are copied into the adapter's
        // own list, so later changes to the caller's list are not seen.
        if (list != null) {
            if (this.list != null) this.list.clear();
            else this.list = new ArrayList<>();
            this.list.addAll(list);
            // Clamps the focus into the new range; for example a focus of 7 with 3 new items
            // becomes 2. An empty list counts as one row, so the focus becomes 0.
            focusedItem = Math.min(focusedItem, getItemCount() - 1);
            // From here on an empty result shows the no-matching-data text on the default error
            // page.
            VIEW_TYPE = -2;
            notifyDataSetChanged();//全部刷新
        }
    }

    /**
     * 刷新删除list中所有数据，然后添加新数据到list
     */
    public void clear2ChangeDataSource(List<T> list) {
        // Works like changeDataSource but leaves VIEW_TYPE alone, so an empty list keeps whichever
        // empty-page text is current.
        if (list != null) {
            if (this.list != null) this.list.clear();
            else this.list = new ArrayList<>();
            this.list.addAll(list);
            focusedItem = Math.min(focusedItem, getItemCount() - 1);

            notifyDataSetChanged();//全部刷新
        }
    }

    /**
     * Holder for the empty or error page; it carries no bound data.
     */
    public static class MyEmptyHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public MyEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public int getFocusedItem() {
        return focusedItem;
    }

    /**
     * There is no range check, so the caller must pass a valid position. Both the old and the new
     * row are refreshed.
     */
    public void setFocusedItem(int position) {
        notifyItemChanged(focusedItem);/*刷新当前条目，使其变会未选中状态*/
        focusedItem = position;
        notifyItemChanged(focusedItem);/*刷新下一个条目，使其变为选中状态*/
    }

    /*自定义点击事件*/
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);

    }

    /*自定义点击事件*/
    public interface OnItemClick2PicChangeListener {
        boolean OnItemClick2PicChange(RecyclerView recyclerView, View itemView, int position);

    }

    /*自定义长按点击事件*/
    public interface OnItemLongClickListener {
        /**
         * This adapter ignores the returned boolean.
         */
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    /*初步自定义点击事件*/
    public interface OnCItemClickListener {
        /**
         * Receives the clicked child view and the position it was bound at.
         */
        void onItemClick(View view, int position);
    }
}
