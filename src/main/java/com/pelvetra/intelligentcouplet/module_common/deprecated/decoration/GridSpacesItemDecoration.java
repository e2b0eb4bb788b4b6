package com.pelvetra.intelligentcouplet.module_common.deprecated.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Equal spacing between the cells of a grid. */
public class GridSpacesItemDecoration extends ItemDecorationDelegate {
    public GridSpacesItemDecoration(int spanCount, int spacing, int includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        gridOffsets(outRect, position, position % spanCount);
    }
}
