/*
 * Looks up views by resource id under the `source` root, stores each one in a field of the
 * `OrderFinalAuditActivity` passed in, and casts each to the type that field expects. It also
 * attaches a debounced click listener to twenty of those views, and every listener forwards to the
 * same `onViewClicked1` handler, which gets the clicked `View` and must tell them apart itself,
 * for example by id. The class keeps its own reference to each view that has a listener, so
 * `unbind` can remove the listeners later. The constructor does all the binding when it runs, and
 * `unbind` must be called at most once afterwards to undo it.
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

public class OrderFinalAuditActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. `unbind` sets this to null, and a second `unbind`
   * call detects that and fails.
   */
  private OrderFinalAuditActivity target;

  /**
   * Holds the view that carries the `urgentRb` click listener so `unbind` can detach it. These
   * listener fields are needed because `unbind` nulls the activity's own fields before detaching
   * listeners, and five of the clickable views (`btn_add`, `btn_addService`, `ll_bottom`,
   * `btn_add2`, `commitBtn2`) have no activity field at all.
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

  private View workHoursUnfoldView;

  private View picBtnIvView;

  private View topView;

  private View picBtnIv2View;

  private View distributionView;

  private View addView;

  private View addServiceView;

  private View bottomView;

  private View add2View;

  private View commitBtn2View;

  /**
   * `source` is the root view searched for every id. Each lookup is "required": a missing id or a
   * view of the wrong class throws `IllegalStateException` with the quoted description, so the
   * layout must contain every id listed here or construction fails partway.
   */
  public OrderFinalAuditActivity_ViewBinding(final OrderFinalAuditActivity target, View source) {
    this.target = target;

    // A scratch variable reused by each view that needs both a field and a listener: it holds the
    // raw view, which is cast into the field, then kept in a listener field, then given the
    // listener.
    View view;
    // `findRequiredViewAsType` does the lookup and the cast in one call and is used where no
    // listener is needed. For example, if `order_audit_LL` were a `LinearLayout` in the layout,
    // this line would throw instead of storing it.
    target.orderAuditLL = Utils.findRequiredViewAsType(source, R.id.order_audit_LL, "field 'orderAuditLL'", RelativeLayout.class);
    target.demoLayout = Utils.findRequiredViewAsType(source, R.id.demoLayout, "field 'demoLayout'", LinearLayout.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    // The description names both the field and the method, so a failure message points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.urgentRb, "field 'urgentRb' and method 'onViewClicked1'");
    // The cast happens after the lookup so that the uncast `view` can still be stored and given a
    // listener below.
    target.urgentRb = Utils.castView(view, R.id.urgentRb, "field 'urgentRb'", RadioButton.class);
    urgentRbView = view;
    // `DebouncingOnClickListener` in ButterKnife shares one enabled flag across all instances, so
    // after one click on any of these views, further clicks are ignored until the main thread
    // posts the flag back on. This means two taps in quick succession, even on different buttons
    // here, trigger only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the `target` parameter, which is why `unbind` must
        // detach it: a view left holding the listener would keep the activity reachable.
        target.onViewClicked1(v);
      }
    });
    // `nourgentRb` is wired in the same way as `urgentRb`: the lookup, cast, kept reference and
    // shared handler all follow that pattern.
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
    // Display-only views below are bound without listeners, so clicks on them never reach
    // `onViewClicked1`.
    target.maintainTimeTv = Utils.findRequiredViewAsType(source, R.id.maintainTimeTv, "field 'maintainTimeTv'", TextView.class);
    target.standardTimeTv = Utils.findRequiredViewAsType(source, R.id.standardTimeTv, "field 'standardTimeTv'", TextView.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", VoiceEditLayout2.class);
    target.fineTimeEt = Utils.findRequiredViewAsType(source, R.id.fineTimeEt, "field 'fineTimeEt'", EditText.class);
    // The layout id `tv8` is stored in the field `starTitleLayout`, and `tv7` below is stored in
    // `timeLayout`. Searching the layout by field name will not find these views.
    target.starTitleLayout = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'starTitleLayout'", StarTitleLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'timeLayout'", StarTitleLayout.class);
    // A layout container is clickable here, so `onViewClicked1` receives the whole `maintainLL`
    // row as `v` rather than a child view inside it.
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
    // The field `recyclerView` is bound from the id `maintainType_recyclerView`, which is distinct
    // from `manRecyclerView` and the other lists bound later.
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
    // `commitBtn` is cast to `TextView`, not `Button`, so the layout may declare it as any
    // `TextView` subclass.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // Two "no pass" views, `auditNoPassBtn` and `auditNoPassBtn2`, share the handler. Only their
    // ids let `onViewClicked1` tell which one was tapped.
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
    // The field is `ManRl` with a capital letter, but its listener reference is `manRlView`. Both
    // point to the same view.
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
    // The layout id `tv_workHours_unfold` goes to the field `tvWorkHoursUnfold`, and its listener
    // reference is `workHoursUnfoldView`.
    view = Utils.findRequiredView(source, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold' and method 'onViewClicked1'");
    target.tvWorkHoursUnfold = Utils.castView(view, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold'", TextView.class);
    workHoursUnfoldView = view;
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
    // The layout id `tv_per` is stored in `tvManPer`, and `tv_per2` later is stored in
    // `tvManPer2`.
    target.tvManPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvManPer'", TextView.class);
    target.svwLayout = Utils.findRequiredViewAsType(source, R.id.svw_layout, "field 'svwLayout'", NestedScrollView.class);
    // `top_view` is stored uncast because the activity field is a plain `View`. Any view class in
    // the layout is accepted, and clicks on it still reach the handler.
    view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view' and method 'onViewClicked1'");
    target.top_view = view;
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.layout_deduction_hour = Utils.findRequiredViewAsType(source, R.id.layout_deduction_hour, "field 'layout_deduction_hour'", LinearLayout.class);
    target.layout_deduction_reason = Utils.findRequiredViewAsType(source, R.id.layout_deduction_reason, "field 'layout_deduction_reason'", LinearLayout.class);
    target.layout_urgent_order = Utils.findRequiredViewAsType(source, R.id.layout_urgent_order, "field 'layout_urgent_order'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // `findRequiredView` without a type is used for fields declared as plain `View`. These lookups
    // can fail only when the id is missing, never because of a class mismatch.
    target.lineBott = Utils.findRequiredView(source, R.id.lineBott, "field 'lineBott'");
    target.gray_drivider = Utils.findRequiredView(source, R.id.gray_drivider, "field 'gray_drivider'");
    target.divider_line2 = Utils.findRequiredView(source, R.id.divider_line2, "field 'divider_line2'");
    target.divider_line1 = Utils.findRequiredView(source, R.id.divider_line1, "field 'divider_line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // `materialContainer` is bound as a plain `View`, while the list inside it, `materialList`, is
    // cast to `RecyclerView`.
    target.materialContainer = Utils.findRequiredView(source, R.id.materialContainer, "field 'materialContainer'");
    target.materialList = Utils.findRequiredViewAsType(source, R.id.materialList, "field 'materialList'", RecyclerView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerView'", RecyclerView.class);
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
    // The second picture button mirrors `pic_btn_iv` with its own id and listener reference, so
    // both reach the handler but differ by id.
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
    // The field is `btnDistribution` but the id is `btn_distribution`. It is stored uncast as a
    // plain `View`, like `top_view`.
    view = Utils.findRequiredView(source, R.id.btn_distribution, "field 'btnDistribution' and method 'onViewClicked1'");
    target.btnDistribution = view;
    distributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // `commentLayout` is a plain `View`, while the views inside it (`comment_rank_layout`,
    // `comment_content`, `comment_time`) are cast to their concrete classes.
    target.commentLayout = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentRankLayout = Utils.findRequiredViewAsType(source, R.id.comment_rank_layout, "field 'commentRankLayout'", LinearLayout.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.actualMaterialCostTV = Utils.findRequiredViewAsType(source, R.id.actualMaterialCostTV, "field 'actualMaterialCostTV'", TextView.class);
    target.actualLaborCostTV = Utils.findRequiredViewAsType(source, R.id.actualLaborCostTV, "field 'actualLaborCostTV'", TextView.class);
    target.actualCostTV = Utils.findRequiredViewAsType(source, R.id.actualCostTV, "field 'actualCostTV'", TextView.class);
    // This id is bound only for its click. The description mentions just the method, no activity
    // field receives it, and `addView` is the only reference to it, which `unbind` uses.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked1'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addService, "method 'onViewClicked1'");
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // `ll_bottom` is a container made clickable with the same handler. As with `maintainLL`, `v`
    // is the container itself.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked1'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add2, "method 'onViewClicked1'");
    add2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // `commitBtn2` has no activity field, unlike `commitBtn`. The activity can tell it apart only
    // through the id of `v` in `onViewClicked1`.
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
   * Reverses the constructor: it releases the activity's view fields and then removes every click
   * listener, leaving this object unusable afterwards.
   */
  @Override
  public void unbind() {
    // `this.target` is copied to a local and nulled before any field is cleared. A call that fails
    // partway still marks the bindings as cleared, so a retry throws instead of running again.
    OrderFinalAuditActivity target = this.target;
    // Calling `unbind` twice throws this exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each activity field to null drops the activity's references to views from this
    // layout. After this, any activity code that reads these fields gets null.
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

    // Listeners are removed through this class's own references, not the activity fields nulled
    // above, because those fields are already cleared and five clickable views never had one.
    urgentRbView.setOnClickListener(null);
    // Each reference is nulled right after its listener is removed, so this object no longer holds
    // any view once `unbind` returns.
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
    workHoursUnfoldView.setOnClickListener(null);
    workHoursUnfoldView = null;
    picBtnIvView.setOnClickListener(null);
    picBtnIvView = null;
    topView.setOnClickListener(null);
    topView = null;
    picBtnIv2View.setOnClickListener(null);
    picBtnIv2View = null;
    distributionView.setOnClickListener(null);
    distributionView = null;
    // `btn_add`, `btn_addService`, `ll_bottom`, `btn_add2` and `commitBtn2` are reachable only
    // through these fields, so this is the only place their listeners, which capture the activity,
    // are removed.
    addView.setOnClickListener(null);
    addView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    add2View.setOnClickListener(null);
    add2View = null;
    commitBtn2View.setOnClickListener(null);
    commitBtn2View = null;
  }
}
