/*
 * Binds CompleteActivity's views for ButterKnife by looking up each view by its resource id in
 * source, casting it to the type of the matching target field and storing it. Thirteen of the
 * views also get a debouncing click listener that passes the clicked view to target.onViewClicked.
 * unbind sets the same fields back to null in the same order. bind can only succeed once every
 * listed id exists in source, so it belongs after the layout is in place, and the activity must
 * not read these fields after unbind.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * The bound on T lets this binder serve CompleteActivity and any subclass of it, because it only
 * touches fields and the method it inherits; each field must be visible from this package.
 */
public class CompleteActivity$$ViewBinder<T extends CompleteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides what source is, such as an activity or a root view. Each findRequiredView throws
   * if its id is absent, so one missing id stops binding at that field and leaves every later
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup so that, after the cast, the same view object can still
    // receive a click listener.
    View view;
    // The quoted description is used only in the exception message when the lookup or cast fails;
    // it names the field, not the id.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView casts to whatever type the field is declared with, so a layout view of another type
    // fails here with the same description, not later with a ClassCastException in the activity.
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description mentions both the field and onViewClicked because a missing yesCb breaks
    // both the field and the click handling.
    view = finder.findRequiredView(source, R.id.yesCb, "field 'yesCb' and method 'onViewClicked'");
    target.yesCb = finder.castView(view, R.id.yesCb, "field 'yesCb'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled. This lets a fast double tap, even across two of these
    // views, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All thirteen listeners call the same method with the raw view, so onViewClicked can tell
        // them apart only from the view itself. For example, a tap on brandRl arrives as
        // onViewClicked(brandRl), to be matched against R.id.brandRl.
        target.onViewClicked(p0);
      }
    });
    // Nothing here links noCb to yesCb; each only forwards its own click, so any either-or
    // behaviour between the two must come from onViewClicked.
    view = finder.findRequiredView(source, R.id.noCb, "field 'noCb' and method 'onViewClicked'");
    target.noCb = finder.castView(view, R.id.noCb, "field 'noCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serverContenRl, "field 'serverContenRl' and method 'onViewClicked'");
    target.serverContenRl = finder.castView(view, R.id.serverContenRl, "field 'serverContenRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maintenanceRl, "field 'maintenanceRl' and method 'onViewClicked'");
    target.maintenanceRl = finder.castView(view, R.id.maintenanceRl, "field 'maintenanceRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brandRl, "field 'brandRl' and method 'onViewClicked'");
    target.brandRl = finder.castView(view, R.id.brandRl, "field 'brandRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modelRl, "field 'modelRl' and method 'onViewClicked'");
    target.modelRl = finder.castView(view, R.id.modelRl, "field 'modelRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unitRl, "field 'unitRl' and method 'onViewClicked'");
    target.unitRl = finder.castView(view, R.id.unitRl, "field 'unitRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ManTv gets no listener; taps are caught by its container ManRl just below, whose click goes
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.ManTv, "field 'ManTv'");
    target.ManTv = finder.castView(view, R.id.ManTv, "field 'ManTv'");
    view = finder.findRequiredView(source, R.id.ManRl, "field 'ManRl' and method 'onViewClicked'");
    target.ManRl = finder.castView(view, R.id.ManRl, "field 'ManRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, apart from the two payment boxes and the material and unfold rows, views are
    // only stored and not made clickable.
    view = finder.findRequiredView(source, R.id.describeEt, "field 'describeEt'");
    target.describeEt = finder.castView(view, R.id.describeEt, "field 'describeEt'");
    view = finder.findRequiredView(source, R.id.selectPicRv, "field 'selectPicRv'");
    target.selectPicRv = finder.castView(view, R.id.selectPicRv, "field 'selectPicRv'");
    view = finder.findRequiredView(source, R.id.complete_layout, "field 'completeLayout'");
    target.completeLayout = finder.castView(view, R.id.complete_layout, "field 'completeLayout'");
    view = finder.findRequiredView(source, R.id.serverContentTv, "field 'serverContentTv'");
    target.serverContentTv = finder.castView(view, R.id.serverContentTv, "field 'serverContentTv'");
    view = finder.findRequiredView(source, R.id.maintenanceTt, "field 'maintenanceTt'");
    target.maintenanceTt = finder.castView(view, R.id.maintenanceTt, "field 'maintenanceTt'");
    view = finder.findRequiredView(source, R.id.brandEt, "field 'brandEt'");
    target.brandEt = finder.castView(view, R.id.brandEt, "field 'brandEt'");
    view = finder.findRequiredView(source, R.id.modelEt, "field 'modelEt'");
    target.modelEt = finder.castView(view, R.id.modelEt, "field 'modelEt'");
    view = finder.findRequiredView(source, R.id.unitEt, "field 'unitEt'");
    target.unitEt = finder.castView(view, R.id.unitEt, "field 'unitEt'");
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view = finder.findRequiredView(source, R.id.serverRecyclerView, "field 'serverRecyclerView'");
    target.serverRecyclerView = finder.castView(view, R.id.serverRecyclerView, "field 'serverRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    target.ll_add = finder.castView(view, R.id.ll_add, "field 'll_add'");
    // The layout id iv is stored in a field named postTypeIv, so renaming either side means
    // changing the id and both description strings on these two lines.
    view = finder.findRequiredView(source, R.id.iv, "field 'postTypeIv'");
    target.postTypeIv = finder.castView(view, R.id.iv, "field 'postTypeIv'");
    view = finder.findRequiredView(source, R.id.manRecyclerView, "field 'manRecyclerView'");
    target.manRecyclerView = finder.castView(view, R.id.manRecyclerView, "field 'manRecyclerView'");
    view = finder.findRequiredView(source, R.id.realWorkTv, "field 'realWorkTv'");
    target.realWorkTv = finder.castView(view, R.id.realWorkTv, "field 'realWorkTv'");
    view = finder.findRequiredView(source, R.id.maintenanceView, "field 'maintenanceView'");
    target.maintenanceView = finder.castView(view, R.id.maintenanceView, "field 'maintenanceView'");
    // paidCb and noPaidCb are wired exactly like yesCb and noCb, so the same rule holds: only
    // onViewClicked decides how the pair behaves.
    view = finder.findRequiredView(source, R.id.paidCb, "field 'paidCb' and method 'onViewClicked'");
    target.paidCb = finder.castView(view, R.id.paidCb, "field 'paidCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noPaidCb, "field 'noPaidCb' and method 'onViewClicked'");
    target.noPaidCb = finder.castView(view, R.id.noPaidCb, "field 'noPaidCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cost_layout, "field 'costLayout'");
    target.costLayout = finder.castView(view, R.id.cost_layout, "field 'costLayout'");
    view = finder.findRequiredView(source, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'");
    target.standardTimeCommitLl = finder.castView(view, R.id.standardTimeCommitLl, "field 'standardTimeCommitLl'");
    view = finder.findRequiredView(source, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'");
    target.standardTimeCommitTv = finder.castView(view, R.id.standardTimeCommitTv, "field 'standardTimeCommitTv'");
    view = finder.findRequiredView(source, R.id.isPaid_layout, "field 'isPaidLayout'");
    target.isPaidLayout = finder.castView(view, R.id.isPaid_layout, "field 'isPaidLayout'");
    view = finder.findRequiredView(source, R.id.tv_select_material_title, "field 'tvSelectMaterialTitle'");
    target.tvSelectMaterialTitle = finder.castView(view, R.id.tv_select_material_title, "field 'tvSelectMaterialTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_material_content, "field 'tvSelectMaterialContent'");
    target.tvSelectMaterialContent = finder.castView(view, R.id.tv_select_material_content, "field 'tvSelectMaterialContent'");
    // Only the rl_select_material row is clickable; the title and content text views inside the
    // material block are bound as plain fields.
    view = finder.findRequiredView(source, R.id.rl_select_material, "field 'rlSelectMaterial' and method 'onViewClicked'");
    target.rlSelectMaterial = finder.castView(view, R.id.rl_select_material, "field 'rlSelectMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_material, "field 'recyclerMaterial'");
    target.recyclerMaterial = finder.castView(view, R.id.recycler_material, "field 'recyclerMaterial'");
    view = finder.findRequiredView(source, R.id.ll_select_material, "field 'llSelectMaterial'");
    target.llSelectMaterial = finder.castView(view, R.id.ll_select_material, "field 'llSelectMaterial'");
    view = finder.findRequiredView(source, R.id.ll_productInfo, "field 'llProductInfo'");
    target.llProductInfo = finder.castView(view, R.id.ll_productInfo, "field 'llProductInfo'");
    // For product info the container ll_productInfo_unfold takes the click, while its label
    // tvProductInfoUnfold is bound without a listener.
    view = finder.findRequiredView(source, R.id.ll_productInfo_unfold, "field 'llProductInfoUnfold' and method 'onViewClicked'");
    target.llProductInfoUnfold = finder.castView(view, R.id.ll_productInfo_unfold, "field 'llProductInfoUnfold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_productInfo_unfold, "field 'tvProductInfoUnfold'");
    target.tvProductInfoUnfold = finder.castView(view, R.id.tv_productInfo_unfold, "field 'tvProductInfoUnfold'");
    view = finder.findRequiredView(source, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'");
    target.llWorkHoursRefer = finder.castView(view, R.id.ll_workHoursRefer, "field 'llWorkHoursRefer'");
    // For work hours it is the reverse of product info: the text view tvWorkHoursUnfold itself
    // takes the click and its container llWorkHoursRefer has no listener.
    view = finder.findRequiredView(source, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold' and method 'onViewClicked'");
    target.tvWorkHoursUnfold = finder.castView(view, R.id.tv_workHours_unfold, "field 'tvWorkHoursUnfold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_allWorkHours, "field 'tvAllWorkHours'");
    target.tvAllWorkHours = finder.castView(view, R.id.tv_allWorkHours, "field 'tvAllWorkHours'");
    view = finder.findRequiredView(source, R.id.svw_layout, "field 'svwLayout'");
    target.svwLayout = finder.castView(view, R.id.svw_layout, "field 'svwLayout'");
    // The id tv_per is stored in a field named tvManPer; as with postTypeIv, the id and the field
    // name differ.
    view = finder.findRequiredView(source, R.id.tv_per, "field 'tvManPer'");
    target.tvManPer = finder.castView(view, R.id.tv_per, "field 'tvManPer'");
    // No castView here: findRequiredView already returns a View, and the direct assignment
    // compiles only because top_view is declared as View or a supertype of it.
    target.top_view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    view = finder.findRequiredView(source, R.id.actualMaterialCostEt, "field 'actualMaterialCostEt'");
    target.actualMaterialCostEt = finder.castView(view, R.id.actualMaterialCostEt, "field 'actualMaterialCostEt'");
    view = finder.findRequiredView(source, R.id.actualLaborCostEt, "field 'actualLaborCostEt'");
    target.actualLaborCostEt = finder.castView(view, R.id.actualLaborCostEt, "field 'actualLaborCostEt'");
    // completelayout and complete_layout, bound earlier as completeLayout, are two separate ids
    // stored in two separate fields; mixing up the spellings would bind the wrong view.
    view = finder.findRequiredView(source, R.id.completelayout, "field 'completelayout'");
    target.completelayout = finder.castView(view, R.id.completelayout, "field 'completelayout'");
    view = finder.findRequiredView(source, R.id.layout_server, "field 'layout_server'");
    target.layout_server = finder.castView(view, R.id.layout_server, "field 'layout_server'");
    view = finder.findRequiredView(source, R.id.layout_select_material, "field 'layout_select_material'");
    target.layout_select_material = finder.castView(view, R.id.layout_select_material, "field 'layout_select_material'");
    view = finder.findRequiredView(source, R.id.layout_reason, "field 'layout_reason'");
    target.layout_reason = finder.castView(view, R.id.layout_reason, "field 'layout_reason'");
    // The id and field both begin with an underscore and must keep it, since R.id and the activity
    // field are looked up by exactly this name.
    view = finder.findRequiredView(source, R.id._layout_construction_unit, "field '_layout_construction_unit'");
    target._layout_construction_unit = finder.castView(view, R.id._layout_construction_unit, "field '_layout_construction_unit'");
    view = finder.findRequiredView(source, R.id.et_construction_unit, "field 'et_construction_unit'");
    target.et_construction_unit = finder.castView(view, R.id.et_construction_unit, "field 'et_construction_unit'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
    // ll_layout is the last lookup, so it is set only if every id above was found.
    target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
  }

  /**
   * Sets to null all fifty-five fields that bind assigns, in the same order; a field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    // Click listeners set in bind stay on the views; only the activity's references to the views
    // are cleared.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.yesCb = null;
    target.noCb = null;
    target.serverContenRl = null;
    target.maintenanceRl = null;
    target.brandRl = null;
    target.modelRl = null;
    target.unitRl = null;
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
    target.layout_server = null;
    target.layout_select_material = null;
    target.layout_reason = null;
    target._layout_construction_unit = null;
    target.et_construction_unit = null;
    // After this line every bound field is null, so code that runs after unbind and reads any of
    // them gets a NullPointerException.
    target.ll_layout = null;
  }
}
