/*
 * NestedScrollView that reports each scroll position change to one optional listener before the
 * normal scroll-change handling runs. A later setOnFixScrollListener call replaces the listener,
 * and passing null stops the reports.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.fix;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class FixNestedScrollView extends NestedScrollView {
    private OnFixScrollListener scrollListener;

    public FixNestedScrollView(Context context) {
        super(context);
    }

    public FixNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnFixScrollListener(OnFixScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
     * previous ones. They reach the listener in that order as scrollX, scrollY, oldScrollX and
     * oldScrollY.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            scrollListener.onFixScrolled(this, l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public interface OnFixScrollListener {
        void onFixScrolled(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
