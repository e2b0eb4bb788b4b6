/*
 * Connects WorkOrderInfoActivity's annotated view fields to its inflated layout and releases them
 * again. bind looks up each required view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. For the order-detail row and the call icon it
 * also installs click listeners that forward to the activity's onViewClicked. unbind clears the
 * same fields back to null, so the two methods must be kept in step whenever a bound field is
 * added or removed.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * Generic over WorkOrderInfoActivity and its subclasses, so one binder serves any of them; it
 * writes the target's fields directly, so those fields must stay visible from this package.
 */
public class WorkOrderInfoActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.WorkOrderInfoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Resolves every view from source through the Finder. Each findRequiredView call fails, using
   * its description string, when the id is absent, so a layout lacking any of these ids stops
   * binding at that point and the later fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One reused local holds each looked-up view between the lookup and the cast; castView reports
    // a wrong view type with the same field description.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.stateTv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.stateTv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.handleManTv, "field 'handleManTv'");
    target.handleManTv = finder.castView(view, R.id.handleManTv, "field 'handleManTv'");
    view = finder.findRequiredView(source, R.id.worknoTv, "field 'worknoTv'");
    target.worknoTv = finder.castView(view, R.id.worknoTv, "field 'worknoTv'");
    view = finder.findRequiredView(source, R.id.sourceTv, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.sourceTv, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.orderTimeTv, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, R.id.orderTimeTv, "field 'orderTimeTv'");
    view = finder.findRequiredView(source, R.id.projectTv, "field 'projectTv'");
    target.projectTv = finder.castView(view, R.id.projectTv, "field 'projectTv'");
    view = finder.findRequiredView(source, R.id.addressTv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.addressTv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.serverCategoryTv, "field 'serverCategoryTv'");
    target.serverCategoryTv = finder.castView(view, R.id.serverCategoryTv, "field 'serverCategoryTv'");
    view = finder.findRequiredView(source, R.id.isFreeTv, "field 'isFreeTv'");
    target.isFreeTv = finder.castView(view, R.id.isFreeTv, "field 'isFreeTv'");
    view = finder.findRequiredView(source, R.id.matterSourceTv, "field 'matterSourceTv'");
    target.matterSourceTv = finder.castView(view, R.id.matterSourceTv, "field 'matterSourceTv'");
    view = finder.findRequiredView(source, R.id.customerNameTv, "field 'customerNameTv'");
    target.customerNameTv = finder.castView(view, R.id.customerNameTv, "field 'customerNameTv'");
    view = finder.findRequiredView(source, R.id.picsRecyclerView, "field 'picsRecyclerView'");
    target.picsRecyclerView = finder.castView(view, R.id.picsRecyclerView, "field 'picsRecyclerView'");
    view = finder.findRequiredView(source, R.id.matterManTv, "field 'matterManTv'");
    target.matterManTv = finder.castView(view, R.id.matterManTv, "field 'matterManTv'");
    view = finder.findRequiredView(source, R.id.matterPhoneTv, "field 'matterPhoneTv'");
    target.matterPhoneTv = finder.castView(view, R.id.matterPhoneTv, "field 'matterPhoneTv'");
    view = finder.findRequiredView(source, R.id.matterCategoryTv, "field 'matterCategoryTv'");
    target.matterCategoryTv = finder.castView(view, R.id.matterCategoryTv, "field 'matterCategoryTv'");
    view = finder.findRequiredView(source, R.id.problemTV, "field 'problemTV'");
    target.problemTV = finder.castView(view, R.id.problemTV, "field 'problemTV'");
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
    target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
    // The description names both the field and the handler because this view is stored and also
    // gets a click listener, which is attached just below once the field is set.
    view = finder.findRequiredView(source, R.id.orderDetailRl, "field 'orderDetailRl' and method 'onViewClicked'");
    target.orderDetailRl = finder.castView(view, R.id.orderDetailRl, "field 'orderDetailRl'");
    // DebouncingOnClickListener lets one click through and ignores further debounced clicks until
    // it re-enables itself, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call icon shares onViewClicked with the detail row; the handler tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.call_ivw, "field 'call_ivw' and method 'onViewClicked'");
    target.call_ivw = finder.castView(view, R.id.call_ivw, "field 'call_ivw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workOrderInfoLayout, "field 'workOrderInfoLayout'");
    target.workOrderInfoLayout = finder.castView(view, R.id.workOrderInfoLayout, "field 'workOrderInfoLayout'");
    // Resource ids and field names differ in spelling here, as they do for btn_layout and
    // ll_layout, so take the field name from the description string rather than deriving it from
    // the id.
    view = finder.findRequiredView(source, R.id.distributionTypeTv, "field 'distributionTypeTV'");
    target.distributionTypeTV = finder.castView(view, R.id.distributionTypeTv, "field 'distributionTypeTV'");
    view = finder.findRequiredView(source, R.id.ll_matter_orders, "field 'llMatterOrders'");
    target.llMatterOrders = finder.castView(view, R.id.ll_matter_orders, "field 'llMatterOrders'");
    view = finder.findRequiredView(source, R.id.ll_elevator_orders, "field 'llElevatorOrders'");
    target.llElevatorOrders = finder.castView(view, R.id.ll_elevator_orders, "field 'llElevatorOrders'");
    view = finder.findRequiredView(source, R.id.machineRoomTv, "field 'machineRoomTv'");
    target.machineRoomTv = finder.castView(view, R.id.machineRoomTv, "field 'machineRoomTv'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layoutadd'");
    target.ll_layoutadd = finder.castView(view, R.id.ll_layout, "field 'll_layoutadd'");
    view = finder.findRequiredView(source, R.id.equipmentContainer, "field 'equipmentContainer'");
    target.equipmentContainer = finder.castView(view, R.id.equipmentContainer, "field 'equipmentContainer'");
    view = finder.findRequiredView(source, R.id.standardTimeTv, "field 'standardTimeTv'");
    target.standardTimeTv = finder.castView(view, R.id.standardTimeTv, "field 'standardTimeTv'");
    view = finder.findRequiredView(source, R.id.taskTypeTv, "field 'taskTypeTv'");
    target.taskTypeTv = finder.castView(view, R.id.taskTypeTv, "field 'taskTypeTv'");
    view = finder.findRequiredView(source, R.id.taskNameTv, "field 'taskNameTv'");
    target.taskNameTv = finder.castView(view, R.id.taskNameTv, "field 'taskNameTv'");
    view = finder.findRequiredView(source, R.id.standardNameTv, "field 'standardNameTv'");
    target.standardNameTv = finder.castView(view, R.id.standardNameTv, "field 'standardNameTv'");
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the target stops referencing the
   * view tree; code reading these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.stateTv = null;
    target.handleManTv = null;
    target.worknoTv = null;
    target.sourceTv = null;
    target.orderTimeTv = null;
    target.projectTv = null;
    target.addressTv = null;
    target.serverCategoryTv = null;
    target.isFreeTv = null;
    target.matterSourceTv = null;
    target.customerNameTv = null;
    target.picsRecyclerView = null;
    target.matterManTv = null;
    target.matterPhoneTv = null;
    target.matterCategoryTv = null;
    target.problemTV = null;
    target.btnLayout = null;
    target.orderDetailRl = null;
    target.call_ivw = null;
    target.workOrderInfoLayout = null;
    target.distributionTypeTV = null;
    target.llMatterOrders = null;
    target.llElevatorOrders = null;
    target.machineRoomTv = null;
    target.ll_layoutadd = null;
    target.equipmentContainer = null;
    target.standardTimeTv = null;
    target.taskTypeTv = null;
    target.taskNameTv = null;
    target.standardNameTv = null;
  }
}
