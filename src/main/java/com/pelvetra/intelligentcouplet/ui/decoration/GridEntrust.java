/*
 * Grid spacing and divider decoration for a RecyclerView laid out by a GridLayoutManager, built on
 * the spacing, divider drawable and color kept by SpacesItemDecorationEntrust. getItemOffsets
 * reserves leftRight and topBottom gaps around each item, with extra space on the outer first line
 * and on the last span. onDraw then paints mDivider into those gaps. Both methods handle vertical
 * and horizontal orientation as mirror images, and both cast the layout manager to
 * GridLayoutManager, so the RecyclerView must use one.
 */
package com.pelvetra.intelligentcouplet.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridEntrust extends SpacesItemDecorationEntrust {
    public GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }


    /**
     * Draws dividers into the gaps reserved by getItemOffsets. Each child draws at most one line
     * across the grid (only first-span children past the first line) plus one short line beside
     * itself (unless its span ends at the last span).
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();

        // Returns when there is no divider drawable or no laid-out children.
        if (mDivider == null || manager.getChildCount() == 0) {
            return;
        }

        int spancount = manager.getSpanCount();
        int childCount = parent.getChildCount();

        if (manager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                child.getLayoutParams();

                int childAdapterPosition = parent.getChildAdapterPosition(child);//item position
                int spanSize = lookup.getSpanSize(childAdapterPosition);//跨列数
                int spanIndex = lookup.getSpanIndex(childAdapterPosition, manager.getSpanCount());//左起第几列

                // The sum is integer arithmetic, so halving truncates before the float assignment;
                // with a left decoration of 10 and leftRight 10, (10 + 1 - 10) / 2 gives 0.
                float dx = (manager.getLeftDecorationWidth(child) + 1 - leftRight) / 2;
                float dy = (manager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;


                //画上分界线
                boolean isLastCow = (childAdapterPosition + spanSize) <= manager.getSpanCount();//是否第一行
                // Only the item at span index 0 draws the horizontal line, and it spans the whole
                // parent width minus the left decoration on both sides, so the line is drawn once
                // per row.
                if (!isLastCow && spanIndex == 0) {
                    int left;
                    int right;
                    int top;
                    int bottom;

                    left = manager.getLeftDecorationWidth(child);

                    right = parent.getWidth() - manager.getLeftDecorationWidth(child);
                    // The line sits in the topBottom gap directly above the child, shifted up by
                    // dy.
                    top = (int) (child.getTop() - dy) - topBottom;
                    bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                //画右分界线
                boolean isLastRow = ((spanIndex + spanSize) == spancount);//最后一列
                if (!isLastRow) {
                    int left;
                    int right;
                    int top;
                    int bottom;
                    left = (int) (child.getRight() + dx);
                    right = left + leftRight;
                    top = child.getTop();
                    // Past the first row the vertical line is lengthened upward by dy so it meets
                    // the horizontal line above. Example: spanCount 3, position 4, span 1, index 1
                    // gives 4 + 1 - 1 >= 3, so top moves up, and 1 + 1 != 3, so the line is drawn.
                    if (childAdapterPosition + spanSize - 1 >= spancount) {
                        top = (int) (top - dy);
                    }
                    bottom = (int) (child.getBottom() + dy);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }


            }
        } else {

            // Horizontal orientation: rows and columns swap roles, so the long line is vertical
            // and drawn left of each first-span child past the first column.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                child.getLayoutParams();

                int childAdapterPosition = parent.getChildAdapterPosition(child);//item position
                int spanSize = lookup.getSpanSize(childAdapterPosition);//跨行数
                int spanIndex = lookup.getSpanIndex(childAdapterPosition, manager.getSpanCount());//上起第几行

                float dx = (manager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                float dy = (manager.getTopDecorationHeight(child) + 1 - topBottom) / 2;


                //画左分界线
                boolean isLastCow = (childAdapterPosition + spanSize) <= manager.getSpanCount();//是否第一列
                if (!isLastCow && spanIndex == 0) {
                    int left;
                    int right;
                    int top;
                    int bottom;

                    left = (int) (child.getLeft() - dx) - leftRight;
                    right = left + leftRight;
                    top = manager.getTopDecorationHeight(child);
                    // The long line runs the parent height minus the top decoration at both ends.
                    bottom = parent.getHeight() - manager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                //画下分界线
                boolean isLastRow = ((spanIndex + spanSize) == spancount);//最后一行
                if (!isLastRow) {
                    int left;
                    int right;
                    int top;
                    int bottom;
                    left = child.getLeft();
                    // Past the first column the horizontal line is lengthened leftward by dx to
                    // join the vertical line.
                    if (childAdapterPosition + spanSize - 1 >= spancount) {
                        left = (int) (left - dx);
                    }
                    right = (int) (child.getRight() + dx);
                    top = (int) (child.getBottom() + dy);
                    bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }


            }
        }
    }


    /**
     * Sets each item's gaps. Vertical example with spanCount 3: position 2, span 1, index 2 is in
     * the first row (2 < 3), so it gets top = topBottom, and ends the row (2 + 1 == 3), so it also
     * gets right = leftRight. Every item gets left and bottom, which yields equal gaps between and
     * around items.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        // The cast requires GridLayoutManager.LayoutParams, which carry the span index and span
        // size used below.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);

        int spancount = manager.getSpanCount();

        if (manager.getOrientation() == GridLayoutManager.VERTICAL) {
            if ((position + params.getSpanSize() - 1) < spancount) {//第一行添加top
                outRect.top = topBottom;
            }
            if ((params.getSpanIndex() + params.getSpanSize()) == spancount) {//每行的最后一个设置右边间距
                outRect.right = leftRight;

            }
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {
            if ((position + params.getSpanSize() - 1) < spancount) {//第一列添加left
                outRect.left = leftRight;
            }
            if ((params.getSpanIndex() + params.getSpanSize()) == spancount) {//每列的最后一个设置下边间距
                outRect.bottom = topBottom;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
        }

    }
}
