/*
 * Adapts a list to rows of one layout and shows a single placeholder row when the list is null or
 * empty. getItemCount reports 1 for an empty list and getItemViewType then returns emptyViewType,
 * which onCreateViewHolder matches to inflate the placeholder; subclasses fill real rows in
 * convert. A selected position drives each row's selected state and moves on clicks and on D-pad
 * up or down keys through the attached RecyclerView; click, long-click and child-view listeners
 * are set at bind time.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础-适配器
 * 支持加载空界面
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int lastEmptyViewType;
    private Context context;
    private int itemLayoutRes;
    private List<T> items;
    private LayoutInflater inflater;
    private List<Integer> childViewIds;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private RecyclerView recyclerView;
    /**
     * Row shown as selected; starts at 0, so the first row is highlighted on first bind.
     */
    private int selectedPosition = 0;
    private boolean checkable;
    /**
     * Placeholder view type: -1 until setItems is first called, -2 after. Real rows use the
     * default type 0, so these never collide.
     */
    private int emptyViewType = -1;
    private int emptyLayoutRes;//自定义空布局，未设置时使用默认错误布局

    public BaseRecyclerAdapter(Context context, int itemLayoutRes) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // Only key-down is acted on, so one press moves the selection once instead of
                // again on key-up.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                boolean handled = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        handled = moveSelection(layoutManager, 1);
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        handled = moveSelection(layoutManager, -1);
                        break;
                }
                return handled;
            }
        });
    }

    private boolean moveSelection(RecyclerView.LayoutManager layoutManager, int move) {
        final int newPosition = selectedPosition + move;
        // Bounds use getItemCount, which is 1 on an empty list. Example: at 0, pressing up gives
        // -1, out of range, so false is returned and the key is left to normal focus handling.
        if (newPosition >= 0 && newPosition < getItemCount()) {
            // Both the old and new rows are rebound so onBindViewHolder resets their selected
            // state.
            notifyItemChanged(selectedPosition);
            selectedPosition = newPosition;
            notifyItemChanged(selectedPosition);
            layoutManager.scrollToPosition(selectedPosition);
            return true;
        }
        return false;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public void removeItem(int position) {
        if (items != null) {
            items.remove(position);
            // On an empty list the count stays 1 because of the placeholder, so a removal notice
            // would not match; a full refresh swaps in the placeholder instead.
            if (items.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
                // Rebinds rows from position on, since child click listeners keep the position
                // captured at bind time and those rows have shifted.
                notifyItemRangeChanged(position, items.size());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (emptyViewType == viewType) {
            View emptyView;
            if (emptyLayoutRes > 0) {
                emptyView = inflater.inflate(emptyLayoutRes, parent, false);
            } else {
                emptyView = inflater.inflate(R.layout.error_layout, parent, false);
                TextView tv = (TextView) emptyView.findViewById(R.id.err_tv);
                // -2 means data was supplied but none matched, so the layout's default text is
                // replaced; -1 keeps the layout's own text.
                if (emptyViewType == -2) {
                    tv.setText("暂无符合条件的数据，请更换条件再试");
                }
            }
            lastEmptyViewType = emptyViewType;
            return new MyEmptyHolder(emptyView);
        } else {
            View view = inflater.inflate(itemLayoutRes, parent, false);
            return BaseViewHolder2.create(context, view);
        }
    }

    public static class MyEmptyHolder extends RecyclerView.ViewHolder {
        public MyEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setSelected(selectedPosition == position);
        OnItemClickListener onItemClickListener = this.onItemClickListener;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener field and the view's current adapter position at click time
                // rather than bind time, so a later setter or shifted rows are reflected.
                if (BaseRecyclerAdapter.this.onItemClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    // A negative position, as for a row being removed, moves the selection but
                    // fires no callback.
                    if (position >= 0) {
                        BaseRecyclerAdapter.this.onItemClickListener.onItemClick(recyclerView, v, position);
                    }
                }
            }
        });
        if (childViewIds != null && holder instanceof BaseViewHolder2) {
            for (int i = 0; i < childViewIds.size(); i++) {
                BaseViewHolder2 baseRecyclerHolder = (BaseViewHolder2) holder;
                baseRecyclerHolder.getView(childViewIds.get(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onItemChildClickListener && v != null) {
                            // Uses the position captured when this row was bound.
                            onItemChildClickListener.onItemChildClick(v, position);
                        }
                    }
                });
            }
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClickListener != null && view != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    onItemLongClickListener.onItemLongClick(recyclerView, view, position);
                    // Returning true consumes the long press so no click follows it.
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The cast holds because, with items present, every row uses the item layout; placeholder
        // rows are skipped here.
        if (items != null && items.size() > 0) {
            convert((BaseViewHolder2) holder, items.get(position), position, checkable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() <= 0) {
            return emptyViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 1;//没有数据时显示空界面
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public void setItems(List<T> items) {
        if (items != null) {
            // Copying first matters when the argument is the list from getData: without it clear()
            // would empty the source before addAll. A null argument leaves the current data
            // untouched.
            items = new ArrayList<>(items);
            if (this.items != null) {
                this.items.clear();
            } else {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            // Keeps the selection in range. Example: selected 5 with a new list of 3 gives min(5,
            // 2) = 2; an empty list gives count 1, so 0.
            selectedPosition = Math.min(selectedPosition, getItemCount() - 1);
            emptyViewType = -2;
            notifyDataSetChanged();
        }
    }

    public abstract void convert(BaseViewHolder2 holder, T t, int position, boolean checkable);

    public void setData(List<T> items) {
        setItems(items);
    }

    /** The name some screens use for {@link #setData(List)}. */
    public void refreshData(List<T> items) {
        setData(items);
    }

    public List<T> getData() {
        // The adapter's own list, null before the first setItems; changes made to it appear only
        // after a notify call.
        return items;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

}
