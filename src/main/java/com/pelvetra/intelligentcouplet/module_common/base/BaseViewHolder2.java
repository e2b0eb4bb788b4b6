package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of {@link BaseRecyclerAdapter}: the view cache of {@link BaseRecyclerHolder} with the
 * setters the rows call.
 */
public class BaseViewHolder2 extends BaseRecyclerHolder {
    private boolean removable = true;

    protected BaseViewHolder2(Context context, View itemView) {
        super(context, itemView);
    }

    public static BaseViewHolder2 create(Context context, View itemView) {
        return new BaseViewHolder2(context, itemView);
    }

    public BaseViewHolder2 setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /** true shows the view, false hides it (GONE). */
    public BaseViewHolder2 setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Whether the row reacts to clicks (call after the adapter set its click listener). */
    public void setClickable(boolean clickable) {
        itemView.setClickable(clickable);
    }

    /** Whether the row may be deleted by the user. */
    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public boolean isRemovable() {
        return removable;
    }
}
