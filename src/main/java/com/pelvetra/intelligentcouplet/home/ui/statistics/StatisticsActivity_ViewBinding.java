/*
 * Binds StatisticsActivity's views into its package-visible fields and sends clicks on the three
 * tabs and the month title to the activity's onClick. The constructor looks up every view by id in
 * source, throwing if one is missing or of the wrong type. It keeps the four clickable views so
 * that unbind can detach their listeners. unbind clears the fields and listeners and may run only
 * once; a second call throws.
 */
package com.pelvetra.intelligentcouplet.home.ui.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.PercentageCircleView;

public class StatisticsActivity_ViewBinding implements Unbinder {
    private StatisticsActivity target;

    /**
     * Held only so unbind can remove listeners; views without click handlers need no reference
     * here.
     */
    private View inTimeView;
    private View completeView;
    private View satisfactionView;
    private View orderTimeTitleView;

    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is absent from source,
        // and castView then checks the view is a TextView.
        view = Utils.findRequiredView(source, R.id.btnInTime, "field 'btnInTime' and method 'onClick'");
        target.btnInTime = Utils.castView(view, R.id.btnInTime, "field 'btnInTime'", TextView.class);
        inTimeView = view;
        // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until a reset
        // posted to the main thread runs, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSatisfaction, "field 'btnSatisfaction' and method 'onClick'");
        target.btnSatisfaction = Utils.castView(view, R.id.btnSatisfaction, "field 'btnSatisfaction'", TextView.class);
        satisfactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Views with no click handler are found and type-checked in one call.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvOrderTimeTitle, "field 'tvOrderTimeTitle' and method 'onClick'");
        target.tvOrderTimeTitle = Utils.castView(view, R.id.tvOrderTimeTitle, "field 'tvOrderTimeTitle'", TextView.class);
        orderTimeTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.tv_titleText = Utils.findRequiredViewAsType(source, R.id.tv_titleText, "field 'tv_titleText'", TextView.class);
        target.tv_monthPercentText = Utils.findRequiredViewAsType(source, R.id.tv_monthPercentText, "field 'tv_monthPercentText'", TextView.class);
        target.tvMonthTitle = Utils.findRequiredViewAsType(source, R.id.tvMonthTitle, "field 'tvMonthTitle'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
        target.tvCompleteOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvCompleteOrderTotal, "field 'tvCompleteOrderTotal'", TextView.class);
        target.percentageCircleView = Utils.findRequiredViewAsType(source, R.id.percentageCircleView, "field 'percentageCircleView'", PercentageCircleView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first means a second unbind finds null
        // and throws instead of clearing twice.
        StatisticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnInTime = null;
        target.btnComplete = null;
        target.btnSatisfaction = null;
        target.toolbar = null;
        target.toolbar_title = null;
        target.tvOrderTimeTitle = null;
        target.tv_percent = null;
        target.tv_titleText = null;
        target.tv_monthPercentText = null;
        target.tvMonthTitle = null;
        target.tvOrderTotal = null;
        target.tvCompleteOrderTotal = null;
        target.percentageCircleView = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable.
        inTimeView.setOnClickListener(null);
        inTimeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        satisfactionView.setOnClickListener(null);
        satisfactionView = null;
        orderTimeTitleView.setOnClickListener(null);
        orderTimeTitleView = null;
    }
}
