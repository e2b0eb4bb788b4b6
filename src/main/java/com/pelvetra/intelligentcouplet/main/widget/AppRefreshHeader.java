/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout whose only behaviour is a GIF that
 * grows with the pull. Every constructor inflates the layout and starts the GIF at scale 0, and
 * onMoving then scales it by the drag percent, capped at full size. The header is its own view,
 * stays fixed behind the content, ignores horizontal drags and leaves the other callbacks empty.
 */
package com.pelvetra.intelligentcouplet.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import pl.droidsonroids.gif.GifImageView;

/**
 * 刷新控件头
 */
public class AppRefreshHeader extends RelativeLayout implements RefreshHeader {

    private GifImageView loadView;

    public AppRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public AppRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_refresh_header, this);
        loadView = (GifImageView) findViewById(R.id.iv_gif);
        // Starting at zero keeps the GIF invisible until the user pulls.
        setLoadViewScale(0);
    }

    private void setLoadViewScale(float scale) {
        loadView.setScaleY(scale);
        loadView.setScaleX(scale);
    }

    public GifImageView getLoadView() {
        return loadView;
    }

    /**
     * Only swaps the reference used for scaling; the inflated GIF stays in the layout.
     */
    public void setLoadView(GifImageView loadView) {
        this.loadView = loadView;
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * percent is the pull distance relative to the header height, so 0.4 gives scale 0.4 and an
     * overpull of 1.3 is held at 1.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        setLoadViewScale(percent > 1 ? 1 : percent);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * FixedBehind keeps the header in place behind the content while the content slides down over
     * it.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
