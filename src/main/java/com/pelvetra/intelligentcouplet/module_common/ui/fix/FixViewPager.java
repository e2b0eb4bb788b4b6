/*
 * ViewPager whose swiping can be switched off. While enableScroll is false, both touch
 * interception and touch handling return false, so the pager neither takes gestures from its pages
 * nor moves on a drag.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.fix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FixViewPager extends ViewPager {
    /**
     * 是否允许滑动
     */
    private boolean enableScroll = true;

    public FixViewPager(Context context) {
        super(context);
    }

    public FixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect from the next touch event on; the default is true.
     */
    public void setEnableScroll(boolean enableScroll)
    {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableScroll)
        {
            return super.onTouchEvent(event);
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enableScroll)
        {
            return super.onInterceptTouchEvent(ev);
        }
        else
        {
            return false;
        }
    }
}
