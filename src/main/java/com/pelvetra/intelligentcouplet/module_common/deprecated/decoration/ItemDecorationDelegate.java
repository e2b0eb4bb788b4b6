package com.pelvetra.intelligentcouplet.module_common.deprecated.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One spacing strategy of {@link SpacesItemDecoration}: spanCount columns, spacing pixels between
 * items, includeEdge non-zero to space the outer edges too.
 */
public abstract class ItemDecorationDelegate {
    protected final int spanCount;
    protected final int spacing;
    protected final boolean includeEdge;

    protected ItemDecorationDelegate(int spanCount, int spacing, int includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge != 0;
    }

    /** Nothing is drawn: the spacing is left empty. */
    public void draw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    /** Left/right/top/bottom of the item in column {@code column} at adapter position {@code position}. */
    protected void gridOffsets(Rect outRect, int position, int column) {
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
