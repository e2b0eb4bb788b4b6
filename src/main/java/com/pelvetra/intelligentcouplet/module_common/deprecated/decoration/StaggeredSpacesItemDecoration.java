package com.pelvetra.intelligentcouplet.module_common.deprecated.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Equal spacing between the cells of a staggered grid (column from the item's span index). */
public class StaggeredSpacesItemDecoration extends ItemDecorationDelegate {
    public StaggeredSpacesItemDecoration(int spanCount, int spacing, int includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        gridOffsets(outRect, position, column);
    }
}
