/*
 * Adds spacing around RecyclerView items by handing offset calculation and drawing to a delegate
 * chosen from the parent's layout manager. A grid manager gets the grid delegate, a staggered grid
 * manager gets the staggered one, and every other manager gets the linear one. The delegate is
 * built lazily by whichever callback runs first, then reused.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int includeEdge;
    private int spanCount;

    private ItemDecorationDelegate itemDecorationDelegate;

    /**
     * The three values are passed unchanged, in this order, to whichever delegate gets built.
     */
    public SpacesItemDecoration(int spanCount, int spacing, int includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both callbacks check for the delegate, since either may run first. Once set, it is kept,
        // so a layout manager swapped in later still gets the delegate chosen for the first one.
        if (itemDecorationDelegate == null)
            itemDecorationDelegate = createDelegate(parent.getLayoutManager());
        itemDecorationDelegate.draw(c, parent, state);
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (itemDecorationDelegate == null)
            itemDecorationDelegate = createDelegate(parent.getLayoutManager());
        itemDecorationDelegate.getItemOffsets(outRect, view, parent, state);
    }

    private ItemDecorationDelegate createDelegate(RecyclerView.LayoutManager layoutManager) {
        ItemDecorationDelegate delegate;
        if (layoutManager instanceof GridLayoutManager) {
            delegate = new GridSpacesItemDecoration(spanCount, spacing, includeEdge);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            delegate = new StaggeredSpacesItemDecoration(spanCount, spacing, includeEdge);
        } else {
            delegate = new LinearSpacesItemDecoration(spanCount, spacing, includeEdge);
        }
        return delegate;
    }

}
