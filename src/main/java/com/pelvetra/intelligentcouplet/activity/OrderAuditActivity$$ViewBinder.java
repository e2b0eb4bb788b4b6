/*
 * Connects the order-audit screen's layout to an OrderAuditActivity instance. bind looks up each
 * view by resource id through the ButterKnife finder, casts it to the type of the matching field
 * and stores it on the target. Ten of those views also get a debounced click listener that passes
 * the clicked view to target.onViewClicked1, which tells them apart by id. unbind sets every field
 * that bind filled back to null. bind has to run before any code that reads these fields, and
 * after unbind they read as null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;

/**
 * T is OrderAuditActivity or a subclass of it. Because the binder writes the fields directly, the
 * activity declares them without private access.
 */
public class OrderAuditActivity$$ViewBinder<T extends OrderAuditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For every id, findRequiredView requires the view to exist in source, and castView requires
     * it to have the field's type. The quoted description names the field, and the method too when
     * a listener is attached. ButterKnife uses it in the error raised when either check fails, so
     * the layout must contain each id with a compatible view class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached to the view object held
        // at the moment setOnClickListener runs, and it calls target rather than the variable, so
        // reassigning view afterwards does not move any listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.order_audit_LL, "field 'orderAuditLL'");
        // A layout whose view under this id is not a RelativeLayout fails here in castView, with
        // the field description in the message. The same holds for every later cast.
        target.orderAuditLL = (RelativeLayout) finder.castView(view, R.id.order_audit_LL, "field 'orderAuditLL'");
        view = (View) finder.findRequiredView(source, R.id.demoLayout, "field 'demoLayout'");
        target.demoLayout = (LinearLayout) finder.castView(view, R.id.demoLayout, "field 'demoLayout'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.orderNoTv, "field 'orderNoTv'");
        target.orderNoTv = (TextView) finder.castView(view, R.id.orderNoTv, "field 'orderNoTv'");
        // The description also mentions onViewClicked1 because this view is both stored and wired
        // to that method.
        view = (View) finder.findRequiredView(source, R.id.urgentRb, "field 'urgentRb' and method 'onViewClicked1'");
        target.urgentRb = (RadioButton) finder.castView(view, R.id.urgentRb, "field 'urgentRb'");
        // DebouncingOnClickListener is ButterKnife's click wrapper that filters out a click
        // following another one too closely. A quick double tap therefore reaches onViewClicked1
        // once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // p0 is the clicked view. Passing it lets the single handler tell the ten
                        // views apart by getId().
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.nourgentRb, "field 'nourgentRb' and method 'onViewClicked1'");
        target.nourgentRb = (RadioButton) finder.castView(view, R.id.nourgentRb, "field 'nourgentRb'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        // The two service-type buttons use the same handler as the urgency buttons. In the
        // activity they only set serverType, which is read when the audit is submitted.
        view = (View) finder.findRequiredView(source, R.id.publicServiceRb, "field 'publicServiceRb' and method 'onViewClicked1'");
        target.publicServiceRb = (RadioButton) finder.castView(view, R.id.publicServiceRb, "field 'publicServiceRb'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.otherServiceRb, "field 'otherServiceRb' and method 'onViewClicked1'");
        target.otherServiceRb = (RadioButton) finder.castView(view, R.id.otherServiceRb, "field 'otherServiceRb'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.maintainTimeTv, "field 'maintainTimeTv'");
        target.maintainTimeTv = (TextView) finder.castView(view, R.id.maintainTimeTv, "field 'maintainTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.standardTimeTv, "field 'standardTimeTv'");
        target.standardTimeTv = (TextView) finder.castView(view, R.id.standardTimeTv, "field 'standardTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.describeEt, "field 'describeEt'");
        target.describeEt = (VoiceEditLayout) finder.castView(view, R.id.describeEt, "field 'describeEt'");
        view = (View) finder.findRequiredView(source, R.id.fineTimeEt, "field 'fineTimeEt'");
        target.fineTimeEt = (EditText) finder.castView(view, R.id.fineTimeEt, "field 'fineTimeEt'");
        // The tv8 id is stored in starTitleLayout and the tv7 id in timeLayout. The activity uses
        // the field names, not the ids.
        view = (View) finder.findRequiredView(source, R.id.tv8, "field 'starTitleLayout'");
        target.starTitleLayout = (StarTitleLayout) finder.castView(view, R.id.tv8, "field 'starTitleLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv7, "field 'timeLayout'");
        target.timeLayout = (StarTitleLayout) finder.castView(view, R.id.tv7, "field 'timeLayout'");
        // maintainLL is a plain LinearLayout row, yet it is clickable through the shared handler.
        // The activity opens the service-item picker from it.
        view = (View) finder.findRequiredView(source, R.id.maintainLL, "field 'maintainLL' and method 'onViewClicked1'");
        target.maintainLL = (LinearLayout) finder.castView(view, R.id.maintainLL, "field 'maintainLL'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.maintainTypeTv, "field 'maintainTypeTv'");
        target.maintainTypeTv = (TextView) finder.castView(view, R.id.maintainTypeTv, "field 'maintainTypeTv'");
        view = (View) finder.findRequiredView(source, R.id.workNumEt, "field 'workNumEt'");
        target.workNumEt = (EditText) finder.castView(view, R.id.workNumEt, "field 'workNumEt'");
        view = (View) finder.findRequiredView(source, R.id.speedRb, "field 'speedRb'");
        target.speedRb = (RatingBar) finder.castView(view, R.id.speedRb, "field 'speedRb'");
        view = (View) finder.findRequiredView(source, R.id.qualityRb, "field 'qualityRb'");
        target.qualityRb = (RatingBar) finder.castView(view, R.id.qualityRb, "field 'qualityRb'");
        // The view with id maintainType_recyclerView lands in the field named recyclerView, which
        // the activity fills with service items.
        view = (View) finder.findRequiredView(source, R.id.maintainType_recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.maintainType_recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.reasonRl, "field 'reasonRl' and method 'onViewClicked1'");
        target.reasonRl = (RelativeLayout) finder.castView(view, R.id.reasonRl, "field 'reasonRl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.reasonTv, "field 'reasonTv'");
        target.reasonTv = (TextView) finder.castView(view, R.id.reasonTv, "field 'reasonTv'");
        // Debouncing matters most for commitBtn, since the activity's handler for it may send the
        // audit request.
        view = (View) finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
        target.commitBtn = (Button) finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ManTv, "field 'ManTv'");
        target.ManTv = (TextView) finder.castView(view, R.id.ManTv, "field 'ManTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view = (View) finder.findRequiredView(source, R.id.ManRl, "field 'ManRl' and method 'onViewClicked1'");
        target.ManRl = (RelativeLayout) finder.castView(view, R.id.ManRl, "field 'ManRl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.manRecyclerView, "field 'manRecyclerView'");
        target.manRecyclerView = (RecyclerView) finder.castView(view, R.id.manRecyclerView, "field 'manRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'");
        target.standardTimeCommitLl = (LinearLayout) finder.castView(view, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'");
        view = (View) finder.findRequiredView(source, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'");
        target.standardTimeCommitTv = (TextView) finder.castView(view, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold' and method 'onViewClicked1'");
        target.tvWorkHoursUnfold = (TextView) finder.castView(view, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'");
        target.llWorkHoursRefer = (LinearLayout) finder.castView(view, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'");
        view = (View) finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'");
        target.remarkTv = (TextView) finder.castView(view, R.id.remarkTv, "field 'remarkTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_allWorkHours, "field 'tv_allWorkHours'");
        target.tv_allWorkHours = (TextView) finder.castView(view, R.id.tv_allWorkHours, "field 'tv_allWorkHours'");
        view = (View) finder.findRequiredView(source, R.id.pic_btn_iv, "field 'pic_btn_iv' and method 'onViewClicked1'");
        target.pic_btn_iv = (ImageView) finder.castView(view, R.id.pic_btn_iv, "field 'pic_btn_iv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked1(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_per, "field 'tvManPer'");
        target.tvManPer = (TextView) finder.castView(view, R.id.tv_per, "field 'tvManPer'");
        view = (View) finder.findRequiredView(source, R.id.svw_layout, "field 'svwLayout'");
        target.svwLayout = (NestedScrollView) finder.castView(view, R.id.svw_layout, "field 'svwLayout'");
        // top_view, and materialContainer further down, skip castView because their fields are
        // declared as plain View.
        view = (View) finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_view = view;
        view = (View) finder.findRequiredView(source, R.id.layout_deduction_hour, "field 'layout_deduction_hour'");
        target.layout_deduction_hour = (LinearLayout) finder.castView(view, R.id.layout_deduction_hour, "field 'layout_deduction_hour'");
        view = (View) finder.findRequiredView(source, R.id.layout_deduction_reason, "field 'layout_deduction_reason'");
        target.layout_deduction_reason = (LinearLayout) finder.castView(view, R.id.layout_deduction_reason, "field 'layout_deduction_reason'");
        view = (View) finder.findRequiredView(source, R.id.layout_urgent_order, "field 'layout_urgent_order'");
        target.layout_urgent_order = (LinearLayout) finder.castView(view, R.id.layout_urgent_order, "field 'layout_urgent_order'");
        view = (View) finder.findRequiredView(source, R.id.gray_drivider, "field 'gray_drivider'");
        target.gray_drivider = (LinearLayout) finder.castView(view, R.id.gray_drivider, "field 'gray_drivider'");
        view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = (View) finder.findRequiredView(source, R.id.materialContainer, "field 'materialContainer'");
        target.materialContainer = view;
        view = (View) finder.findRequiredView(source, R.id.materialList, "field 'materialList'");
        target.materialList = (RecyclerView) finder.castView(view, R.id.materialList, "field 'materialList'");
        view = (View) finder.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
        target.allPrice = (TextView) finder.castView(view, R.id.allPrice, "field 'allPrice'");
        view = (View) finder.findRequiredView(source, R.id.reason, "field 'reason'");
        target.reason = (TextView) finder.castView(view, R.id.reason, "field 'reason'");
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding the views. The click
     * listeners set in bind are not removed here and stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.orderAuditLL = null;
        target.demoLayout = null;
        target.toolbar = null;
        target.title = null;
        target.orderNoTv = null;
        target.urgentRb = null;
        target.nourgentRb = null;
        target.publicServiceRb = null;
        target.otherServiceRb = null;
        target.maintainTimeTv = null;
        target.standardTimeTv = null;
        target.describeEt = null;
        target.fineTimeEt = null;
        target.starTitleLayout = null;
        target.timeLayout = null;
        target.maintainLL = null;
        target.maintainTypeTv = null;
        target.workNumEt = null;
        target.speedRb = null;
        target.qualityRb = null;
        target.recyclerView = null;
        target.reasonRl = null;
        target.reasonTv = null;
        target.commitBtn = null;
        target.ManTv = null;
        target.tvCompany = null;
        target.ManRl = null;
        target.manRecyclerView = null;
        target.standardTimeCommitLl = null;
        target.standardTimeCommitTv = null;
        target.tvWorkHoursUnfold = null;
        target.llWorkHoursRefer = null;
        target.remarkTv = null;
        target.tv_allWorkHours = null;
        target.pic_btn_iv = null;
        target.tvManPer = null;
        target.svwLayout = null;
        target.top_view = null;
        target.layout_deduction_hour = null;
        target.layout_deduction_reason = null;
        target.layout_urgent_order = null;
        target.gray_drivider = null;
        target.layout = null;
        target.materialContainer = null;
        target.materialList = null;
        target.allPrice = null;
        target.reason = null;
    }
}
