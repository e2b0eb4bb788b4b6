/*
 * Connects StatisticsActivity's view fields to the views in its layout and routes their clicks to
 * the activity's handler. bind looks up each id in source through the finder, casts the view to
 * the field's type and stores it on target. Seven of those views also get a debouncing click
 * listener that forwards to target.onViewClicked. unbind clears the same eighteen fields that bind
 * sets.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.progressView.WaveProgress;

/**
 * The type parameter lets one binder fill any subclass of StatisticsActivity, because it only
 * touches fields and the handler declared there.
 */
public class StatisticsActivity$$ViewBinder<T extends StatisticsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: the finder fails with the given description when an id is missing
     * from source, and castView fails when the view's class does not fit the field. The layout
     * must therefore contain every one of these ids with a compatible view type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // findRequiredView call overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.select1_view, "field 'select1View'");
        target.select1View = finder.castView(view, R.id.select1_view, "field 'select1View'");
        // The description names both the field and the handler, so a failure for this id points at
        // both bindings.
        view = finder.findRequiredView(source, R.id.promptness_layout,
                "field 'promptnessLayout' and method 'onViewClicked'");
        target.promptnessLayout = finder.castView(view, R.id.promptness_layout, "field 'promptnessLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each click target passes its own view, and onViewClicked tells them apart by
                // view.getId().
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select2_view, "field 'select2View'");
        target.select2View = finder.castView(view, R.id.select2_view, "field 'select2View'");
        view = finder.findRequiredView(source, R.id.completion_layout,
                "field 'completionLayout' and method 'onViewClicked'");
        target.completionLayout = finder.castView(view, R.id.completion_layout, "field 'completionLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select3_view, "field 'select3View'");
        target.select3View = finder.castView(view, R.id.select3_view, "field 'select3View'");
        view = finder.findRequiredView(source, R.id.satisfied_layout,
                "field 'satisfiedLayout' and method 'onViewClicked'");
        target.satisfiedLayout = finder.castView(view, R.id.satisfied_layout, "field 'satisfiedLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // headLayout, contentLayout and bottomLayout are bound as plain fields with no click
        // handler.
        view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
        target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
        view = finder.findRequiredView(source, R.id.left_ivw, "field 'leftIvw' and method 'onViewClicked'");
        target.leftIvw = finder.castView(view, R.id.left_ivw, "field 'leftIvw'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A tap on the wave progress view also goes to onViewClicked, where it cycles the selected
        // rate.
        view = finder.findRequiredView(source, R.id.waveProgress, "field 'waveProgress' and method 'onViewClicked'");
        target.waveProgress = finder.castView(view, R.id.waveProgress, "field 'waveProgress'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_ivw, "field 'rightIvw' and method 'onViewClicked'");
        target.rightIvw = finder.castView(view, R.id.right_ivw, "field 'rightIvw'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
        target.orderNumTv = finder.castView(view, R.id.order_num_tv, "field 'orderNumTv'");
        view = finder.findRequiredView(source, R.id.order_complete_num_tv, "field 'orderCompleteNumTv'");
        target.orderCompleteNumTv = finder.castView(view, R.id.order_complete_num_tv, "field 'orderCompleteNumTv'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        // Clicks on titleLL toggle the month picker in onViewClicked, and flexIv, bound next, is
        // the arrow that the toggle swaps.
        view = finder.findRequiredView(source, R.id.titleLL, "field 'titleLL' and method 'onViewClicked'");
        target.titleLL = finder.castView(view, R.id.titleLL, "field 'titleLL'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flexIv, "field 'flexIv'");
        target.flexIv = finder.castView(view, R.id.flexIv, "field 'flexIv'");
    }

    /**
     * Nulls each field set in bind so the target no longer holds the views. The click listeners
     * attached in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.toolbar_title = null;
        target.select1View = null;
        target.promptnessLayout = null;
        target.select2View = null;
        target.completionLayout = null;
        target.select3View = null;
        target.satisfiedLayout = null;
        target.headLayout = null;
        target.leftIvw = null;
        target.waveProgress = null;
        target.rightIvw = null;
        target.contentLayout = null;
        target.orderNumTv = null;
        target.orderCompleteNumTv = null;
        target.bottomLayout = null;
        target.titleLL = null;
        target.flexIv = null;
    }
}
