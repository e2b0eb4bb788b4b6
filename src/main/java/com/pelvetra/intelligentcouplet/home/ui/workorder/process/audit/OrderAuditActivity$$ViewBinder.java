/*
 * Wires the audit screen's layout into an OrderAuditActivity: bind looks up each view by resource
 * id in source, stores it in the matching field of target, and attaches a click listener wherever
 * one is needed. Every listener forwards the clicked view to target.onViewClicked1, so that one
 * method has to tell the views apart from the View it receives. unbind clears exactly the fields
 * bind filled, so it belongs after bind, once the views are no longer wanted. Lookups run top to
 * bottom, and the first failing one throws, leaving the fields after it unset.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * The type parameter lets one binder serve OrderAuditActivity or any subclass, since only the
 * activity's fields and onViewClicked1 are touched.
 */
public class OrderAuditActivity$$ViewBinder<T extends OrderAuditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched; when a required id is absent it throws, quoting the
   * description string, so a layout lacking any id listed here fails the whole bind rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; no listener captures it, each uses the view
    // passed to doClick, so reassigning it between bindings changes nothing already wired.
    View view;
    view = finder.findRequiredView(source, R.id.order_audit_LL, "field 'orderAuditLL'");
    // castView casts the found view to the declared type of orderAuditLL; if the layout holds a
    // view of another class the cast fails, and the description names the field in the error.
    target.orderAuditLL = finder.castView(view, R.id.order_audit_LL, "field 'orderAuditLL'");
    view = finder.findRequiredView(source, R.id.demoLayout, "field 'demoLayout'");
    target.demoLayout = finder.castView(view, R.id.demoLayout, "field 'demoLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The view with id toolbar_title fills the field title, so ids and field names need not match;
    // the description keeps the field name so errors point at the Java side.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.orderNoTv, "field 'orderNoTv'");
    target.orderNoTv = finder.castView(view, R.id.orderNoTv, "field 'orderNoTv'");
    // The description names both the field and the handler because this one view serves both, so a
    // missing urgentRb reports the lost click binding as well.
    view = finder.findRequiredView(source, R.id.urgentRb, "field 'urgentRb' and method 'onViewClicked1'");
    target.urgentRb = finder.castView(view, R.id.urgentRb, "field 'urgentRb'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from any
    // such listener is still pending on the main thread, so a fast double tap reaches
    // onViewClicked1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // nourgentRb, publicServiceRb and otherServiceRb are wired just like urgentRb, so all four
    // arrive at the same handler and differ only in the View passed in.
    view = finder.findRequiredView(source, R.id.nourgentRb, "field 'nourgentRb' and method 'onViewClicked1'");
    target.nourgentRb = finder.castView(view, R.id.nourgentRb, "field 'nourgentRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.publicServiceRb, "field 'publicServiceRb' and method 'onViewClicked1'");
    target.publicServiceRb = finder.castView(view, R.id.publicServiceRb, "field 'publicServiceRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otherServiceRb, "field 'otherServiceRb' and method 'onViewClicked1'");
    target.otherServiceRb = finder.castView(view, R.id.otherServiceRb, "field 'otherServiceRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.maintainTimeTv, "field 'maintainTimeTv'");
    target.maintainTimeTv = finder.castView(view, R.id.maintainTimeTv, "field 'maintainTimeTv'");
    view = finder.findRequiredView(source, R.id.standardTimeTv, "field 'standardTimeTv'");
    target.standardTimeTv = finder.castView(view, R.id.standardTimeTv, "field 'standardTimeTv'");
    view = finder.findRequiredView(source, R.id.describeEt, "field 'describeEt'");
    target.describeEt = finder.castView(view, R.id.describeEt, "field 'describeEt'");
    view = finder.findRequiredView(source, R.id.fineTimeEt, "field 'fineTimeEt'");
    target.fineTimeEt = finder.castView(view, R.id.fineTimeEt, "field 'fineTimeEt'");
    // Ids tv8 and tv7 fill starTitleLayout and timeLayout; renaming either id in the layout means
    // changing both the lookup and the cast line here.
    view = finder.findRequiredView(source, R.id.tv8, "field 'starTitleLayout'");
    target.starTitleLayout = finder.castView(view, R.id.tv8, "field 'starTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.tv7, "field 'timeLayout'");
    // On Android, setting a click listener also makes a view clickable, so maintainLL reacts to
    // taps even if its layout marks it non-clickable.
    view = finder.findRequiredView(source, R.id.maintainLL, "field 'maintainLL' and method 'onViewClicked1'");
    target.maintainLL = finder.castView(view, R.id.maintainLL, "field 'maintainLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.maintainTypeTv, "field 'maintainTypeTv'");
    target.maintainTypeTv = finder.castView(view, R.id.maintainTypeTv, "field 'maintainTypeTv'");
    view = finder.findRequiredView(source, R.id.workNumEt, "field 'workNumEt'");
    target.workNumEt = finder.castView(view, R.id.workNumEt, "field 'workNumEt'");
    // speedRb and qualityRb get no listener from this binder, unlike the four Rb views above.
    view = finder.findRequiredView(source, R.id.speedRb, "field 'speedRb'");
    target.speedRb = finder.castView(view, R.id.speedRb, "field 'speedRb'");
    view = finder.findRequiredView(source, R.id.qualityRb, "field 'qualityRb'");
    target.qualityRb = finder.castView(view, R.id.qualityRb, "field 'qualityRb'");
    // The field recyclerView is filled from the id maintainType_recyclerView, not from an id
    // called recyclerView.
    view = finder.findRequiredView(source, R.id.maintainType_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.maintainType_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.reasonRl, "field 'reasonRl' and method 'onViewClicked1'");
    target.reasonRl = finder.castView(view, R.id.reasonRl, "field 'reasonRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reasonTv, "field 'reasonTv'");
    target.reasonTv = finder.castView(view, R.id.reasonTv, "field 'reasonTv'");
    // commitBtn is both kept in a field and wired; commitBtn2 near the end is only wired, so the
    // activity cannot reach that button through a field.
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ManTv, "field 'ManTv'");
    target.ManTv = finder.castView(view, R.id.ManTv, "field 'ManTv'");
    // tvCompany comes from tv_company and has no listener; only ManRl below reacts to clicks in
    // this group.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.ManRl, "field 'ManRl' and method 'onViewClicked1'");
    target.ManRl = finder.castView(view, R.id.ManRl, "field 'ManRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.manRecyclerView, "field 'manRecyclerView'");
    target.manRecyclerView = finder.castView(view, R.id.manRecyclerView, "field 'manRecyclerView'");
    view = finder.findRequiredView(source, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'");
    target.standardTimeCommitLl = finder.castView(view, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'");
    view = finder.findRequiredView(source, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'");
    target.standardTimeCommitTv = finder.castView(view, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'");
    // tvWorkHoursUnfold is the clickable view here, while llWorkHoursRefer just after it is only
    // stored.
    view = finder.findRequiredView(source, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold' and method 'onViewClicked1'");
    target.tvWorkHoursUnfold = finder.castView(view, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'");
    target.llWorkHoursRefer = finder.castView(view, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'");
    view = finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'");
    target.remarkTv = finder.castView(view, R.id.remarkTv, "field 'remarkTv'");
    view = finder.findRequiredView(source, R.id.tv_allWorkHours, "field 'tv_allWorkHours'");
    target.tv_allWorkHours = finder.castView(view, R.id.tv_allWorkHours, "field 'tv_allWorkHours'");
    view = finder.findRequiredView(source, R.id.pic_btn_iv, "field 'pic_btn_iv' and method 'onViewClicked1'");
    target.pic_btn_iv = finder.castView(view, R.id.pic_btn_iv, "field 'pic_btn_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_per, "field 'tvManPer'");
    target.tvManPer = finder.castView(view, R.id.tv_per, "field 'tvManPer'");
    view = finder.findRequiredView(source, R.id.svw_layout, "field 'svwLayout'");
    target.svwLayout = finder.castView(view, R.id.svw_layout, "field 'svwLayout'");
    // top_view is stored without castView, so its field is a plain View and any view class with
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.top_view, "field 'top_view' and method 'onViewClicked1'");
    target.top_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_deduction_hour, "field 'layout_deduction_hour'");
    target.layout_deduction_hour = finder.castView(view, R.id.layout_deduction_hour, "field 'layout_deduction_hour'");
    view = finder.findRequiredView(source, R.id.layout_deduction_reason, "field 'layout_deduction_reason'");
    target.layout_deduction_reason = finder.castView(view, R.id.layout_deduction_reason, "field 'layout_deduction_reason'");
    view = finder.findRequiredView(source, R.id.layout_urgent_order, "field 'layout_urgent_order'");
    target.layout_urgent_order = finder.castView(view, R.id.layout_urgent_order, "field 'layout_urgent_order'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.lineBott, "field 'lineBott'");
    // lineBott, gray_drivider, divider_line2, divider_line1, line2, materialContainer,
    // layoutView1, layoutView2 and commentLayout are stored the same way, with no type check.
    target.lineBott = view;
    view = finder.findRequiredView(source, R.id.gray_drivider, "field 'gray_drivider'");
    target.gray_drivider = view;
    view = finder.findRequiredView(source, R.id.divider_line2, "field 'divider_line2'");
    target.divider_line2 = view;
    view = finder.findRequiredView(source, R.id.divider_line1, "field 'divider_line1'");
    target.divider_line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.materialContainer, "field 'materialContainer'");
    target.materialContainer = view;
    view = finder.findRequiredView(source, R.id.materialList, "field 'materialList'");
    target.materialList = finder.castView(view, R.id.materialList, "field 'materialList'");
    view = finder.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
    target.allPrice = finder.castView(view, R.id.allPrice, "field 'allPrice'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.image_recyclerview, "field 'imageRecyclerView'");
    target.imageRecyclerView = finder.castView(view, R.id.image_recyclerview, "field 'imageRecyclerView'");
    view = finder.findRequiredView(source, R.id.layoutView1, "field 'layoutView1'");
    target.layoutView1 = view;
    view = finder.findRequiredView(source, R.id.layoutView2, "field 'layoutView2'");
    target.layoutView2 = view;
    // The ids ending in 2 are distinct from manRecyclerView, ManTv and tv_per, so the layout must
    // contain both sets for bind to succeed.
    view = finder.findRequiredView(source, R.id.manRecyclerView2, "field 'manRecyclerView2'");
    target.manRecyclerView2 = finder.castView(view, R.id.manRecyclerView2, "field 'manRecyclerView2'");
    view = finder.findRequiredView(source, R.id.ManTv2, "field 'ManTv2'");
    target.ManTv2 = finder.castView(view, R.id.ManTv2, "field 'ManTv2'");
    view = finder.findRequiredView(source, R.id.tv_per2, "field 'tvManPer2'");
    target.tvManPer2 = finder.castView(view, R.id.tv_per2, "field 'tvManPer2'");
    view = finder.findRequiredView(source, R.id.tv_workCompensation, "field 'tvWorkCompensation'");
    target.tvWorkCompensation = finder.castView(view, R.id.tv_workCompensation, "field 'tvWorkCompensation'");
    view = finder.findRequiredView(source, R.id.tv_completeDesText, "field 'tvCompleteDesText'");
    target.tvCompleteDesText = finder.castView(view, R.id.tv_completeDesText, "field 'tvCompleteDesText'");
    view = finder.findRequiredView(source, R.id.tv_orderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_orderPrice, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_reasonText, "field 'tvReasonText'");
    target.tvReasonText = finder.castView(view, R.id.tv_reasonText, "field 'tvReasonText'");
    view = finder.findRequiredView(source, R.id.materialDes, "field 'tvMaterialDes'");
    target.tvMaterialDes = finder.castView(view, R.id.materialDes, "field 'tvMaterialDes'");
    // pic_btn_iv2 shares onViewClicked1 with pic_btn_iv; the handler receives a different View
    // object for each.
    view = finder.findRequiredView(source, R.id.pic_btn_iv2, "field 'pic_btn_iv2' and method 'onViewClicked1'");
    target.pic_btn_iv2 = finder.castView(view, R.id.pic_btn_iv2, "field 'pic_btn_iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.describeEt2, "field 'describeEt2'");
    target.describeEt2 = finder.castView(view, R.id.describeEt2, "field 'describeEt2'");
    view = finder.findRequiredView(source, R.id.selectPicRv2, "field 'selectPicRv2'");
    target.selectPicRv2 = finder.castView(view, R.id.selectPicRv2, "field 'selectPicRv2'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = view;
    view = finder.findRequiredView(source, R.id.comment_rank_layout, "field 'commentRankLayout'");
    target.commentRankLayout = finder.castView(view, R.id.comment_rank_layout, "field 'commentRankLayout'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    // From here on views are looked up only to attach a listener; no field keeps them, which is
    // why unbind has no line for them.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_addService, "method 'onViewClicked1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add2, "method 'onViewClicked1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // commitBtn2 is the last lookup, so a missing commitBtn2 throws only after every field above
    // has already been assigned.
    view = finder.findRequiredView(source, R.id.commitBtn2, "method 'onViewClicked1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
  }

  /**
   * Nulls each field bind assigned, in the same order, so the activity stops holding the views;
   * the click listeners stay set on the views themselves and are not removed. Any field added to
   * bind needs a matching line here, or its view stays referenced after unbind.
   */
  @Override public void unbind(T target) {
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
    target.layout = null;
    target.lineBott = null;
    target.gray_drivider = null;
    target.divider_line2 = null;
    target.divider_line1 = null;
    target.line2 = null;
    target.materialContainer = null;
    target.materialList = null;
    target.allPrice = null;
    target.reason = null;
    target.imageRecyclerView = null;
    target.layoutView1 = null;
    target.layoutView2 = null;
    target.manRecyclerView2 = null;
    target.ManTv2 = null;
    target.tvManPer2 = null;
    target.tvWorkCompensation = null;
    target.tvCompleteDesText = null;
    target.tvOrderPrice = null;
    target.tvReasonText = null;
    target.tvMaterialDes = null;
    target.pic_btn_iv2 = null;
    target.describeEt2 = null;
    target.selectPicRv2 = null;
    target.commentLayout = null;
    target.commentRankLayout = null;
    target.commentContent = null;
    // commentTime is the last field cleared; the five listener-only views from the end of bind
    // have nothing to clear.
    target.commentTime = null;
  }
}
