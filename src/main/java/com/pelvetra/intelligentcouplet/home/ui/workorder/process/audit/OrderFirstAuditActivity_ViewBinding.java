/*
 * Connects an already inflated audit screen layout to an activity: the constructor looks up each
 * required view by resource id, stores it in a field of the activity, and for twenty of them
 * attaches a click listener that forwards every click to the activity's single onViewClicked1
 * method. A missing view or a view of the wrong type makes construction throw, using the quoted
 * description in the error. The binder keeps the activity and every clickable view in its own
 * fields, and unbind later clears both. Construct it once the layout's views exist, and call
 * unbind exactly once, after which every bound field of the activity is null again.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout2;

/**
 * A ButterKnife binder, so its lifetime matches one binding of one activity instance: created when
 * the layout is ready and released through the Unbinder interface.
 */
public class OrderFirstAuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private OrderFirstAuditActivity target;

  /**
   * These twenty fields keep the views that received click listeners, including five that have no
   * matching activity field, so unbind can still reach them to remove the listeners.
   */
  private View urgentRbView;
  private View nourgentRbView;
  private View publicServiceRbView;
  private View otherServiceRbView;
  private View maintainLLView;
  private View reasonRlView;
  private View commitBtnView;
  private View auditNoPassBtnView;
  private View auditNoPassBtn2View;
  private View manRlView;
  private View tvWorkHoursUnfoldView;
  private View picBtnIvView;
  private View topView;
  private View picBtnIv2View;
  private View btnDistributionView;
  private View btnAddView;
  private View btnAddServiceView;
  private View llBottomView;
  private View btnAdd2View;
  private View commitBtn2View;

  /**
   * source is the root to search for ids; every lookup here is a required one, so the layout must
   * contain all of these ids or the constructor fails at the first one that is absent, leaving
   * earlier fields already set and listeners already attached.
   */
  public OrderFirstAuditActivity_ViewBinding(OrderFirstAuditActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view; its value is copied into a private
    // field before the next lookup overwrites it.
    View view;
    // Finds the view and casts it to the given class in one step; the string is only used to build
    // the exception message when the id is missing or the type does not match.
    target.orderAuditLL = Utils.findRequiredViewAsType(source, R.id.order_audit_LL, "field 'orderAuditLL'", RelativeLayout.class);
    target.demoLayout = Utils.findRequiredViewAsType(source, R.id.demoLayout, "field 'demoLayout'", LinearLayout.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    // Clickable bindings are split into two steps: an untyped lookup, so the same View can be kept
    // for the listener, and then a checked cast for the typed activity field.
    view = Utils.findRequiredView(source, R.id.urgentRb, "field 'urgentRb' and method 'onViewClicked1'");
    target.urgentRb = Utils.castView(view, R.id.urgentRb, "field 'urgentRb'", RadioButton.class);
    // Keeps the untyped reference here, not in the activity, so unbind can detach the listener
    // even after the activity field has been cleared.
    urgentRbView = view;
    // ButterKnife's debouncing listener keeps one enabled flag shared by all its instances and
    // resets it by posting to the view, so after one click is handled, further clicks on any of
    // these views are dropped until that posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's target parameter captured by the anonymous class, not
        // through this.target, so clearing this.target in unbind does not stop clicks; only
        // removing the listener does.
        target.onViewClicked1(v);
      }
    });
    // Each radio button gets a plain click listener; nothing here listens for checked-state
    // changes, so a state change that happens without a click does not reach onViewClicked1.
    view = Utils.findRequiredView(source, R.id.nourgentRb, "field 'nourgentRb' and method 'onViewClicked1'");
    target.nourgentRb = Utils.castView(view, R.id.nourgentRb, "field 'nourgentRb'", RadioButton.class);
    nourgentRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicServiceRb, "field 'publicServiceRb' and method 'onViewClicked1'");
    target.publicServiceRb = Utils.castView(view, R.id.publicServiceRb, "field 'publicServiceRb'", RadioButton.class);
    publicServiceRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherServiceRb, "field 'otherServiceRb' and method 'onViewClicked1'");
    target.otherServiceRb = Utils.castView(view, R.id.otherServiceRb, "field 'otherServiceRb'", RadioButton.class);
    otherServiceRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // Text views without listeners are only looked up and stored; the activity is left to fill
    // them.
    target.maintainTimeTv = Utils.findRequiredViewAsType(source, R.id.maintainTimeTv, "field 'maintainTimeTv'", TextView.class);
    target.standardTimeTv = Utils.findRequiredViewAsType(source, R.id.standardTimeTv, "field 'standardTimeTv'", TextView.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", VoiceEditLayout2.class);
    target.fineTimeEt = Utils.findRequiredViewAsType(source, R.id.fineTimeEt, "field 'fineTimeEt'", EditText.class);
    // The field name and the resource id differ here and on the next line; the lookup uses the id,
    // so renaming either side only works if this line changes with it.
    target.starTitleLayout = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'starTitleLayout'", StarTitleLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'timeLayout'", StarTitleLayout.class);
    // A LinearLayout is made clickable by attaching the listener; the cast still requires the view
    // in the layout to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.maintainLL, "field 'maintainLL' and method 'onViewClicked1'");
    target.maintainLL = Utils.castView(view, R.id.maintainLL, "field 'maintainLL'", LinearLayout.class);
    maintainLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.maintainTypeTv = Utils.findRequiredViewAsType(source, R.id.maintainTypeTv, "field 'maintainTypeTv'", TextView.class);
    target.workNumEt = Utils.findRequiredViewAsType(source, R.id.workNumEt, "field 'workNumEt'", EditText.class);
    target.speedRb = Utils.findRequiredViewAsType(source, R.id.speedRb, "field 'speedRb'", RatingBar.class);
    target.qualityRb = Utils.findRequiredViewAsType(source, R.id.qualityRb, "field 'qualityRb'", RatingBar.class);
    // The activity's recyclerView field is bound to the maintainType_recyclerView id, not to an id
    // named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.maintainType_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reasonRl, "field 'reasonRl' and method 'onViewClicked1'");
    target.reasonRl = Utils.castView(view, R.id.reasonRl, "field 'reasonRl'", RelativeLayout.class);
    reasonRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reasonTv, "field 'reasonTv'", TextView.class);
    // Text views can act as buttons; commitBtn and the two no-pass buttons all go to the same
    // handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auditNoPassBtn, "field 'auditNoPassBtn' and method 'onViewClicked1'");
    target.auditNoPassBtn = Utils.castView(view, R.id.auditNoPassBtn, "field 'auditNoPassBtn'", TextView.class);
    auditNoPassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auditNoPassBtn2, "field 'auditNoPassBtn2' and method 'onViewClicked1'");
    target.auditNoPassBtn2 = Utils.castView(view, R.id.auditNoPassBtn2, "field 'auditNoPassBtn2'", TextView.class);
    auditNoPassBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.ManTv = Utils.findRequiredViewAsType(source, R.id.ManTv, "field 'ManTv'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // ManRl is both stored for the activity and kept in manRlView for listener removal, like every
    // other entry that uses the two-step pattern.
    view = Utils.findRequiredView(source, R.id.ManRl, "field 'ManRl' and method 'onViewClicked1'");
    target.ManRl = Utils.castView(view, R.id.ManRl, "field 'ManRl'", RelativeLayout.class);
    manRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.manRecyclerView = Utils.findRequiredViewAsType(source, R.id.manRecyclerView, "field 'manRecyclerView'", RecyclerView.class);
    target.standardTimeCommitLl = Utils.findRequiredViewAsType(source, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'", LinearLayout.class);
    target.standardTimeCommitTv = Utils.findRequiredViewAsType(source, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'", TextView.class);
    // This text view gets a click listener while the neighbouring llWorkHoursRefer only gets a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold' and method 'onViewClicked1'");
    target.tvWorkHoursUnfold = Utils.castView(view, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold'", TextView.class);
    tvWorkHoursUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.llWorkHoursRefer = Utils.findRequiredViewAsType(source, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'", LinearLayout.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.tv_allWorkHours = Utils.findRequiredViewAsType(source, R.id.tv_allWorkHours, "field 'tv_allWorkHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_btn_iv, "field 'pic_btn_iv' and method 'onViewClicked1'");
    target.pic_btn_iv = Utils.castView(view, R.id.pic_btn_iv, "field 'pic_btn_iv'", ImageView.class);
    picBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.tvManPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvManPer'", TextView.class);
    target.svwLayout = Utils.findRequiredViewAsType(source, R.id.svw_layout, "field 'svwLayout'", NestedScrollView.class);
    // This view is stored with no cast at all, so any view type under top_view is accepted; the
    // activity field must accept a plain View.
    view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view' and method 'onViewClicked1'");
    target.top_view = view;
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // These three LinearLayout lookups fail if the layout uses another container type under the
    // same id.
    target.layout_deduction_hour = Utils.findRequiredViewAsType(source, R.id.layout_deduction_hour, "field 'layout_deduction_hour'", LinearLayout.class);
    target.layout_deduction_reason = Utils.findRequiredViewAsType(source, R.id.layout_deduction_reason, "field 'layout_deduction_reason'", LinearLayout.class);
    target.layout_urgent_order = Utils.findRequiredViewAsType(source, R.id.layout_urgent_order, "field 'layout_urgent_order'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // Plain required lookups with no type check: only presence of the id is enforced for these six
    // views.
    target.lineBott = Utils.findRequiredView(source, R.id.lineBott, "field 'lineBott'");
    target.gray_drivider = Utils.findRequiredView(source, R.id.gray_drivider, "field 'gray_drivider'");
    target.divider_line2 = Utils.findRequiredView(source, R.id.divider_line2, "field 'divider_line2'");
    target.divider_line1 = Utils.findRequiredView(source, R.id.divider_line1, "field 'divider_line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.materialContainer = Utils.findRequiredView(source, R.id.materialContainer, "field 'materialContainer'");
    target.materialList = Utils.findRequiredViewAsType(source, R.id.materialList, "field 'materialList'", RecyclerView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerView'", RecyclerView.class);
    // layoutView1 and layoutView2 are bound as untyped views, like the divider views above.
    target.layoutView1 = Utils.findRequiredView(source, R.id.layoutView1, "field 'layoutView1'");
    target.layoutView2 = Utils.findRequiredView(source, R.id.layoutView2, "field 'layoutView2'");
    target.manRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.manRecyclerView2, "field 'manRecyclerView2'", RecyclerView.class);
    target.ManTv2 = Utils.findRequiredViewAsType(source, R.id.ManTv2, "field 'ManTv2'", TextView.class);
    target.tvManPer2 = Utils.findRequiredViewAsType(source, R.id.tv_per2, "field 'tvManPer2'", TextView.class);
    target.tvWorkCompensation = Utils.findRequiredViewAsType(source, R.id.tv_workCompensation, "field 'tvWorkCompensation'", TextView.class);
    target.tvCompleteDesText = Utils.findRequiredViewAsType(source, R.id.tv_completeDesText, "field 'tvCompleteDesText'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvReasonText = Utils.findRequiredViewAsType(source, R.id.tv_reasonText, "field 'tvReasonText'", TextView.class);
    target.tvMaterialDes = Utils.findRequiredViewAsType(source, R.id.materialDes, "field 'tvMaterialDes'", TextView.class);
    // Second image button; it forwards to the same handler as pic_btn_iv, so the two can only be
    // told apart by the View the handler receives.
    view = Utils.findRequiredView(source, R.id.pic_btn_iv2, "field 'pic_btn_iv2' and method 'onViewClicked1'");
    target.pic_btn_iv2 = Utils.castView(view, R.id.pic_btn_iv2, "field 'pic_btn_iv2'", ImageView.class);
    picBtnIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.describeEt2 = Utils.findRequiredViewAsType(source, R.id.describeEt2, "field 'describeEt2'", VoiceEditLayout2.class);
    target.selectPicRv2 = Utils.findRequiredViewAsType(source, R.id.selectPicRv2, "field 'selectPicRv2'", RecyclerView.class);
    // Stored as an untyped View in the activity, unlike most clickable entries, which are cast
    // first.
    view = Utils.findRequiredView(source, R.id.btn_distribution, "field 'btnDistribution' and method 'onViewClicked1'");
    target.btnDistribution = view;
    btnDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // commentLayout is untyped while the next four comment views are checked as LinearLayout and
    // TextView.
    target.commentLayout = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentRankLayout = Utils.findRequiredViewAsType(source, R.id.comment_rank_layout, "field 'commentRankLayout'", LinearLayout.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.actualMaterialCostTV = Utils.findRequiredViewAsType(source, R.id.actualMaterialCostTV, "field 'actualMaterialCostTV'", TextView.class);
    target.actualLaborCostTV = Utils.findRequiredViewAsType(source, R.id.actualLaborCostTV, "field 'actualLaborCostTV'", TextView.class);
    target.actualCostTV = Utils.findRequiredViewAsType(source, R.id.actualCostTV, "field 'actualCostTV'", TextView.class);
    // The last five clickable views are bound only for their click: the activity gets no field for
    // them, so its only handle is the View passed into onViewClicked1.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked1'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addService, "method 'onViewClicked1'");
    btnAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // ll_bottom becomes a click target too, so clicks on it reach onViewClicked1 just as the
    // buttons' clicks do.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked1'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add2, "method 'onViewClicked1'");
    btnAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // commitBtn2 has no activity field, unlike commitBtn, although both forward to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.commitBtn2, "method 'onViewClicked1'");
    commitBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
  }

  /**
   * Releases the binding: clears the activity's view fields, then detaches listeners and drops the
   * view references held here.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the rest of the method works on the activity even
    // after the field is cleared on the next lines.
    OrderFirstAuditActivity target = this.target;
    // A second unbind call, or any call after a successful one, finds a null target and throws
    // rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so if a later step throws, the binder is still marked as
    // unbound and a retry fails fast.
    this.target = null;

    // Every activity field set by the constructor is nulled, including untyped and divider views;
    // activity code that touches any of them after unbind gets a NullPointerException.
    target.orderAuditLL = null;
    target.demoLayout = null;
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
    target.auditNoPassBtn = null;
    target.auditNoPassBtn2 = null;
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
    target.btnDistribution = null;
    target.commentLayout = null;
    target.commentRankLayout = null;
    target.commentContent = null;
    target.commentTime = null;
    target.actualMaterialCostTV = null;
    target.actualLaborCostTV = null;
    target.actualCostTV = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity and the view could otherwise keep calling onViewClicked1 after unbind.
    urgentRbView.setOnClickListener(null);
    urgentRbView = null;
    nourgentRbView.setOnClickListener(null);
    nourgentRbView = null;
    publicServiceRbView.setOnClickListener(null);
    publicServiceRbView = null;
    otherServiceRbView.setOnClickListener(null);
    otherServiceRbView = null;
    maintainLLView.setOnClickListener(null);
    maintainLLView = null;
    reasonRlView.setOnClickListener(null);
    reasonRlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    auditNoPassBtnView.setOnClickListener(null);
    auditNoPassBtnView = null;
    auditNoPassBtn2View.setOnClickListener(null);
    auditNoPassBtn2View = null;
    manRlView.setOnClickListener(null);
    manRlView = null;
    tvWorkHoursUnfoldView.setOnClickListener(null);
    tvWorkHoursUnfoldView = null;
    picBtnIvView.setOnClickListener(null);
    picBtnIvView = null;
    topView.setOnClickListener(null);
    topView = null;
    picBtnIv2View.setOnClickListener(null);
    picBtnIv2View = null;
    btnDistributionView.setOnClickListener(null);
    btnDistributionView = null;
    // The click-only views are cleared the same way even though the activity never had fields for
    // them.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnAddServiceView.setOnClickListener(null);
    btnAddServiceView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    btnAdd2View.setOnClickListener(null);
    btnAdd2View = null;
    // Last of the twenty pairs; after this line the binder holds no views and no activity.
    commitBtn2View.setOnClickListener(null);
    commitBtn2View = null;
  }
}
