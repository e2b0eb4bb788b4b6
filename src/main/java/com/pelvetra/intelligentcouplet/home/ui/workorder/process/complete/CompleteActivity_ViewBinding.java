/*
 * Looks up the views of the work-order completion screen in a root view, stores them into the
 * fields of a CompleteActivity, and sends clicks on a fixed set of them to that activity's single
 * onViewClicked method. The constructor does all the lookups and listener wiring in one pass.
 * unbind later reverses it: it clears the activity's view fields first, then removes each listener
 * this class installed and forgets the view it was installed on. The target field is the state
 * shared by the two, and it also guards against a second unbind.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.widget.CompletePublicView;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;

/**
 * Implements ButterKnife's Unbinder. It keeps its own references to every view it attached a click
 * listener to, because unbind must reach those views after the activity's fields have been nulled.
 * Two of them, btn_add and btn_add2, have no field on the activity at all.
 */
public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by the first unbind call. A null value is what makes a
   * repeated unbind throw instead of clearing an already cleared activity.
   */
  private CompleteActivity target;

  /**
   * Each *View field below holds the same view object that the matching activity field holds, or
   * the only reference to it. unbind uses these fields to detach the listeners.
   */
  private View yesCbView;

  private View noCbView;

  private View serverContenRlView;

  private View maintenanceRlView;

  private View brandRlView;

  private View modelRlView;

  private View unitRlView;

  private View manRlView;

  private View paidCbView;

  private View noPaidCbView;

  private View rlSelectMaterialView;

  private View llProductInfoUnfoldView;

  private View tvWorkHoursUnfoldView;

  private View btnAdd1View;

  private View rltEventReasonView;

  private View btnDistributionView;

  /**
   * Not mirrored by any activity field, so this field is the only way unbind can find the btn_add
   * view again to remove its listener.
   */
  private View btnAddView;

  /**
   * Same role as btnAddView, for the btn_add2 view.
   */
  private View btnAdd2View;

  /**
   * source must contain a view for every id looked up below. If any one is absent,
   * Utils.findRequiredView throws IllegalStateException and the rest of the bindings are never
   * made. Views are resolved in declaration order, so a failure on a later id leaves the earlier
   * activity fields already assigned.
   */
  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message. It names both the field and the
    // click method, so a missing yesCb layout entry is reported against both bindings.
    view = Utils.findRequiredView(source, R.id.yesCb, "field 'yesCb' and method 'onViewClicked'");
    // castView checks that the view is a RadioButton and throws IllegalStateException naming the
    // field if the layout declares a different widget under this id.
    target.yesCb = Utils.castView(view, R.id.yesCb, "field 'yesCb'", RadioButton.class);
    yesCbView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run.
    // That guard is shared by all such listeners, so a fast tap on two different bound views only
    // delivers the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls the same onViewClicked(v). The activity must
        // tell the sources apart by v's id. The anonymous class captures the constructor's target
        // argument, not the field, so it keeps the activity reachable until unbind removes the
        // listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noCb, "field 'noCb' and method 'onViewClicked'");
    target.noCb = Utils.castView(view, R.id.noCb, "field 'noCb'", RadioButton.class);
    noCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serverContenRl, "field 'serverContenRl' and method 'onViewClicked'");
    target.serverContenRl = Utils.castView(view, R.id.serverContenRl, "field 'serverContenRl'", RelativeLayout.class);
    serverContenRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.maintenanceRl, "field 'maintenanceRl' and method 'onViewClicked'");
    target.maintenanceRl = Utils.castView(view, R.id.maintenanceRl, "field 'maintenanceRl'", RelativeLayout.class);
    maintenanceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brandRl, "field 'brandRl' and method 'onViewClicked'");
    target.brandRl = Utils.castView(view, R.id.brandRl, "field 'brandRl'", RelativeLayout.class);
    brandRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modelRl, "field 'modelRl' and method 'onViewClicked'");
    target.modelRl = Utils.castView(view, R.id.modelRl, "field 'modelRl'", RelativeLayout.class);
    modelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unitRl, "field 'unitRl' and method 'onViewClicked'");
    target.unitRl = Utils.castView(view, R.id.unitRl, "field 'unitRl'", RelativeLayout.class);
    unitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id is accepted. The same
    // holds for confirm_man_layout, top_view, gongshi_layout, layoutView1, layoutView2, the
    // construction-unit divider and btnDistribution.
    target.confirm_man_layout_divider = Utils.findRequiredView(source, R.id.confirm_man_layout_divider, "field 'confirm_man_layout_divider'");
    target.confirm_man_layout = Utils.findRequiredView(source, R.id.confirm_man_layout, "field 'confirm_man_layout'");
    // findRequiredViewAsType is the find and castView steps in one call. It throws on either a
    // missing id or a type mismatch.
    target.ManTv = Utils.findRequiredViewAsType(source, R.id.ManTv, "field 'ManTv'", TextView.class);
    // ManRl is wired the same way as the radio buttons and rows above. Its click goes to
    // onViewClicked, and manRlView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ManRl, "field 'ManRl' and method 'onViewClicked'");
    target.ManRl = Utils.castView(view, R.id.ManRl, "field 'ManRl'", RelativeLayout.class);
    manRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare VoiceEditLayout itself or a subclass under describeEt. A plain
    // EditText there would fail the cast.
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", VoiceEditLayout.class);
    target.selectPicRv = Utils.findRequiredViewAsType(source, R.id.selectPicRv, "field 'selectPicRv'", RecyclerView.class);
    // completeLayout is bound to complete_layout. It is a different field and a different id from
    // completelayout further down, which is a CompletePublicView bound to completelayout.
    target.completeLayout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", RelativeLayout.class);
    target.serverContentTv = Utils.findRequiredViewAsType(source, R.id.serverContentTv, "field 'serverContentTv'", TextView.class);
    target.maintenanceTt = Utils.findRequiredViewAsType(source, R.id.maintenanceTt, "field 'maintenanceTt'", TextView.class);
    target.brandEt = Utils.findRequiredViewAsType(source, R.id.brandEt, "field 'brandEt'", EditText.class);
    target.modelEt = Utils.findRequiredViewAsType(source, R.id.modelEt, "field 'modelEt'", EditText.class);
    target.unitEt = Utils.findRequiredViewAsType(source, R.id.unitEt, "field 'unitEt'", EditText.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    target.serverRecyclerView = Utils.findRequiredViewAsType(source, R.id.serverRecyclerView, "field 'serverRecyclerView'", RecyclerView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    // The field name and the resource id differ here. postTypeIv is filled from the view with id
    // iv.
    target.postTypeIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'postTypeIv'", ImageView.class);
    target.manRecyclerView = Utils.findRequiredViewAsType(source, R.id.manRecyclerView, "field 'manRecyclerView'", RecyclerView.class);
    target.realWorkTv = Utils.findRequiredViewAsType(source, R.id.realWorkTv, "field 'realWorkTv'", TextView.class);
    target.maintenanceView = Utils.findRequiredViewAsType(source, R.id.maintenanceView, "field 'maintenanceView'", RecyclerView.class);
    // paidCb and noPaidCb both report to onViewClicked like yesCb and noCb. The activity decides
    // what each click means from the view id.
    view = Utils.findRequiredView(source, R.id.paidCb, "field 'paidCb' and method 'onViewClicked'");
    target.paidCb = Utils.castView(view, R.id.paidCb, "field 'paidCb'", RadioButton.class);
    paidCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noPaidCb, "field 'noPaidCb' and method 'onViewClicked'");
    target.noPaidCb = Utils.castView(view, R.id.noPaidCb, "field 'noPaidCb'", RadioButton.class);
    noPaidCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.costLayout = Utils.findRequiredViewAsType(source, R.id.cost_layout, "field 'costLayout'", LinearLayout.class);
    target.standardTimeCommitLl = Utils.findRequiredViewAsType(source, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'", LinearLayout.class);
    target.standardTimeCommitTv = Utils.findRequiredViewAsType(source, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'", TextView.class);
    target.isPaidLayout = Utils.findRequiredViewAsType(source, R.id.isPaid_layout, "field 'isPaidLayout'", LinearLayout.class);
    target.tvSelectMaterialTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_material_title, "field 'tvSelectMaterialTitle'", StarTitleLayout.class);
    target.tvSelectMaterialContent = Utils.findRequiredViewAsType(source, R.id.tv_select_material_content, "field 'tvSelectMaterialContent'", TextView.class);
    // The Java field is camelCase, but the id is rl_select_material. The description string
    // carries the field name, so error messages name rlSelectMaterial.
    view = Utils.findRequiredView(source, R.id.rl_select_material, "field 'rlSelectMaterial' and method 'onViewClicked'");
    target.rlSelectMaterial = Utils.castView(view, R.id.rl_select_material, "field 'rlSelectMaterial'", RelativeLayout.class);
    rlSelectMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerMaterial = Utils.findRequiredViewAsType(source, R.id.recycler_material, "field 'recyclerMaterial'", RecyclerView.class);
    target.llSelectMaterial = Utils.findRequiredViewAsType(source, R.id.ll_select_material, "field 'llSelectMaterial'", LinearLayout.class);
    target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_productInfo, "field 'llProductInfo'", LinearLayout.class);
    // A LinearLayout that is also clickable. Its click goes through the same debounced path as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.ll_productInfo_unfold, "field 'llProductInfoUnfold' and method 'onViewClicked'");
    target.llProductInfoUnfold = Utils.castView(view, R.id.ll_productInfo_unfold, "field 'llProductInfoUnfold'", LinearLayout.class);
    llProductInfoUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductInfoUnfold = Utils.findRequiredViewAsType(source, R.id.tv_productInfo_unfold, "field 'tvProductInfoUnfold'", TextView.class);
    target.llWorkHoursRefer = Utils.findRequiredViewAsType(source, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'", LinearLayout.class);
    // tvWorkHoursUnfold is a TextView that both holds text and acts as a click target, so it
    // appears in both the target field list and the listener list.
    view = Utils.findRequiredView(source, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold' and method 'onViewClicked'");
    target.tvWorkHoursUnfold = Utils.castView(view, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold'", TextView.class);
    tvWorkHoursUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllWorkHours = Utils.findRequiredViewAsType(source, R.id.tv_allWorkHours, "field 'tvAllWorkHours'", TextView.class);
    // Must be the AndroidX NestedScrollView class, or a subclass of it, for the cast to pass.
    target.svwLayout = Utils.findRequiredViewAsType(source, R.id.svw_layout, "field 'svwLayout'", NestedScrollView.class);
    // tvManPer comes from tv_per, and tvManPer2 further down comes from tv_per2. The field names
    // add Man, while the ids do not.
    target.tvManPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvManPer'", TextView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.actualMaterialCostEt = Utils.findRequiredViewAsType(source, R.id.actualMaterialCostEt, "field 'actualMaterialCostEt'", EditText.class);
    target.actualLaborCostEt = Utils.findRequiredViewAsType(source, R.id.actualLaborCostEt, "field 'actualLaborCostEt'", EditText.class);
    // CompletePublicView is cast here. A layout that puts a different view type under
    // completelayout fails at bind time, not later when the field is used.
    target.completelayout = Utils.findRequiredViewAsType(source, R.id.completelayout, "field 'completelayout'", CompletePublicView.class);
    target.gongshi_layout = Utils.findRequiredView(source, R.id.gongshi_layout, "field 'gongshi_layout'");
    target.layout_server = Utils.findRequiredViewAsType(source, R.id.layout_server, "field 'layout_server'", LinearLayout.class);
    target.layout_select_material = Utils.findRequiredViewAsType(source, R.id.layout_select_material, "field 'layout_select_material'", LinearLayout.class);
    target.layout_reason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layout_reason'", LinearLayout.class);
    // The leading underscore is part of both the field name and the resource id, and it must match
    // exactly.
    target._layout_construction_unit = Utils.findRequiredViewAsType(source, R.id._layout_construction_unit, "field '_layout_construction_unit'", LinearLayout.class);
    target._layout_construction_unit_divider = Utils.findRequiredView(source, R.id._layout_construction_unit_divider, "field '_layout_construction_unit_divider'");
    target.et_construction_unit = Utils.findRequiredViewAsType(source, R.id.et_construction_unit, "field 'et_construction_unit'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // btn_add_1 is bound to field btnAdd1. It is a different view from btn_add and btn_add2 below,
    // which get listeners but no field.
    view = Utils.findRequiredView(source, R.id.btn_add_1, "field 'btnAdd1' and method 'onViewClicked'");
    target.btnAdd1 = Utils.castView(view, R.id.btn_add_1, "field 'btnAdd1'", TextView.class);
    btnAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutView1 = Utils.findRequiredView(source, R.id.layoutView1, "field 'layoutView1'");
    target.layoutView2 = Utils.findRequiredView(source, R.id.layoutView2, "field 'layoutView2'");
    target.uploadImgTitleTv = Utils.findRequiredViewAsType(source, R.id.upload_img_title_tv, "field 'uploadImgTitleTv'", StarTitleLayout.class);
    // rltEventReason is clickable. Its label eventReasonTv, on the next binding, is stored
    // separately without a listener.
    view = Utils.findRequiredView(source, R.id.rlt_eventReason, "field 'rltEventReason' and method 'onViewClicked'");
    target.rltEventReason = Utils.castView(view, R.id.rlt_eventReason, "field 'rltEventReason'", RelativeLayout.class);
    rltEventReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eventReasonTv = Utils.findRequiredViewAsType(source, R.id.eventReasonTv, "field 'eventReasonTv'", TextView.class);
    target.tvWorkCompensation = Utils.findRequiredViewAsType(source, R.id.tv_workCompensation, "field 'tvWorkCompensation'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    // The ...2 fields (ManTv2, tvManPer2, manRecyclerView2, selectPicRv2, commitBtn2, describeEt2)
    // are separate ids. Each one must exist in the layout alongside its unsuffixed counterpart.
    target.ManTv2 = Utils.findRequiredViewAsType(source, R.id.ManTv2, "field 'ManTv2'", TextView.class);
    target.tvManPer2 = Utils.findRequiredViewAsType(source, R.id.tv_per2, "field 'tvManPer2'", TextView.class);
    target.manRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.manRecyclerView2, "field 'manRecyclerView2'", RecyclerView.class);
    target.selectPicRv2 = Utils.findRequiredViewAsType(source, R.id.selectPicRv2, "field 'selectPicRv2'", RecyclerView.class);
    target.commitBtn2 = Utils.findRequiredViewAsType(source, R.id.commitBtn2, "field 'commitBtn2'", TextView.class);
    target.materialDes = Utils.findRequiredViewAsType(source, R.id.materialDes, "field 'materialDes'", VoiceEditLayout.class);
    target.describeEt2 = Utils.findRequiredViewAsType(source, R.id.describeEt2, "field 'describeEt2'", VoiceEditLayout.class);
    // btnDistribution is stored uncast as a View and also gets a click listener. That is why it
    // appears in both clear-out lists in unbind.
    view = Utils.findRequiredView(source, R.id.btn_distribution, "field 'btnDistribution' and method 'onViewClicked'");
    target.btnDistribution = view;
    btnDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description mentions only the method because btn_add fills no activity field. It is
    // still required: a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as btn_add. The view is required, gets a listener, and is kept only in btnAdd2View.
    view = Utils.findRequiredView(source, R.id.btn_add2, "method 'onViewClicked'");
    btnAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once per binding. After it returns, the activity's view fields are null and
   * none of the bound views still references the activity through a listener.
   */
  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding shows up
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. If a later step throws, a retry still fails on the guard
    // instead of running half a teardown again.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity no
    // longer points into the view tree. Any later access to these fields in the activity gets
    // null.
    target.yesCb = null;
    target.noCb = null;
    target.serverContenRl = null;
    target.maintenanceRl = null;
    target.brandRl = null;
    target.modelRl = null;
    target.unitRl = null;
    target.confirm_man_layout_divider = null;
    target.confirm_man_layout = null;
    target.ManTv = null;
    target.ManRl = null;
    target.describeEt = null;
    target.selectPicRv = null;
    target.completeLayout = null;
    target.serverContentTv = null;
    target.maintenanceTt = null;
    target.brandEt = null;
    target.modelEt = null;
    target.unitEt = null;
    target.commitBtn = null;
    target.serverRecyclerView = null;
    target.ll_add = null;
    target.postTypeIv = null;
    target.manRecyclerView = null;
    target.realWorkTv = null;
    target.maintenanceView = null;
    target.paidCb = null;
    target.noPaidCb = null;
    target.costLayout = null;
    target.standardTimeCommitLl = null;
    target.standardTimeCommitTv = null;
    target.isPaidLayout = null;
    target.tvSelectMaterialTitle = null;
    target.tvSelectMaterialContent = null;
    target.rlSelectMaterial = null;
    target.recyclerMaterial = null;
    target.llSelectMaterial = null;
    target.llProductInfo = null;
    target.llProductInfoUnfold = null;
    target.tvProductInfoUnfold = null;
    target.llWorkHoursRefer = null;
    target.tvWorkHoursUnfold = null;
    target.tvAllWorkHours = null;
    target.svwLayout = null;
    target.tvManPer = null;
    target.top_view = null;
    target.actualMaterialCostEt = null;
    target.actualLaborCostEt = null;
    target.completelayout = null;
    target.gongshi_layout = null;
    target.layout_server = null;
    target.layout_select_material = null;
    target.layout_reason = null;
    target._layout_construction_unit = null;
    target._layout_construction_unit_divider = null;
    target.et_construction_unit = null;
    target.ll_layout = null;
    target.btnAdd1 = null;
    target.layoutView1 = null;
    target.layoutView2 = null;
    target.uploadImgTitleTv = null;
    target.rltEventReason = null;
    target.eventReasonTv = null;
    target.tvWorkCompensation = null;
    target.tvOrderPrice = null;
    target.ManTv2 = null;
    target.tvManPer2 = null;
    target.manRecyclerView2 = null;
    target.selectPicRv2 = null;
    target.commitBtn2 = null;
    target.materialDes = null;
    target.describeEt2 = null;
    target.btnDistribution = null;

    // Removing each listener breaks the chain from view to listener to activity. Only nulling the
    // fields would leave that chain in place, because each anonymous listener holds the activity.
    yesCbView.setOnClickListener(null);
    yesCbView = null;
    noCbView.setOnClickListener(null);
    noCbView = null;
    serverContenRlView.setOnClickListener(null);
    serverContenRlView = null;
    maintenanceRlView.setOnClickListener(null);
    maintenanceRlView = null;
    brandRlView.setOnClickListener(null);
    brandRlView = null;
    modelRlView.setOnClickListener(null);
    modelRlView = null;
    unitRlView.setOnClickListener(null);
    unitRlView = null;
    manRlView.setOnClickListener(null);
    manRlView = null;
    paidCbView.setOnClickListener(null);
    paidCbView = null;
    noPaidCbView.setOnClickListener(null);
    noPaidCbView = null;
    rlSelectMaterialView.setOnClickListener(null);
    rlSelectMaterialView = null;
    llProductInfoUnfoldView.setOnClickListener(null);
    llProductInfoUnfoldView = null;
    tvWorkHoursUnfoldView.setOnClickListener(null);
    tvWorkHoursUnfoldView = null;
    btnAdd1View.setOnClickListener(null);
    btnAdd1View = null;
    rltEventReasonView.setOnClickListener(null);
    rltEventReasonView = null;
    // btnDistribution was already nulled on the activity above. This step detaches the listener
    // through the separately kept reference.
    btnDistributionView.setOnClickListener(null);
    btnDistributionView = null;
    // btn_add and btn_add2 never had activity fields. These last two steps are the only teardown
    // they get.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnAdd2View.setOnClickListener(null);
    btnAdd2View = null;
  }
}
