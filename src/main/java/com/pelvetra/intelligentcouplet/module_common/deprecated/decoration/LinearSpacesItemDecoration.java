package com.pelvetra.intelligentcouplet.module_common.deprecated.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing between the items of a list, along its orientation. */
public class LinearSpacesItemDecoration extends ItemDecorationDelegate {
    public LinearSpacesItemDecoration(int spanCount, int spacing, int includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        boolean first = position == 0;
        if (horizontal) {
            outRect.left = first ? (includeEdge ? spacing : 0) : spacing;
            if (includeEdge) {
                outRect.top = spacing;
                outRect.bottom = spacing;
                if (position == state.getItemCount() - 1) {
                    outRect.right = spacing;
                }
            }
        } else {
            outRect.top = first ? (includeEdge ? spacing : 0) : spacing;
            if (includeEdge) {
                outRect.left = spacing;
                outRect.right = spacing;
                if (position == state.getItemCount() - 1) {
                    outRect.bottom = spacing;
                }
            }
        }
    }
}
