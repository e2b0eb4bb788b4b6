/*
 * Connects a WorkOrderInfoActivity to the views of its layout by looking up each widget by id and
 * storing it in a field of the activity. Two of the views, orderDetailRl and call_ivw, also get
 * click listeners that forward to the activity's single onViewClicked method. Those two views are
 * kept in fields of this binding so that unbind can detach their listeners. The binding must be
 * built once, after the layout exists, and unbound once. unbind clears every field that the
 * constructor set.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class WorkOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards, which also marks this binding as
   * already cleared.
   */
  private WorkOrderInfoActivity target;

  /**
   * Holds the view only so that unbind can remove its listener. The listener is an anonymous class
   * that captures the activity.
   */
  private View viewOrderDetail;

  private View viewCall;

  /**
   * Every lookup is "required", so a missing id or a view of the wrong type throws right away with
   * the quoted description in the message. The layout under source must therefore contain all of
   * these ids.
   */
  public WorkOrderInfoActivity_ViewBinding(final WorkOrderInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that the same lookup result feeds the field, the cast and
    // the listener.
    View view;
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.handleManTv = Utils.findRequiredViewAsType(source, R.id.handleManTv, "field 'handleManTv'", TextView.class);
    target.worknoTv = Utils.findRequiredViewAsType(source, R.id.worknoTv, "field 'worknoTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.sourceTv, "field 'sourceTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.projectTv, "field 'projectTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // No type is requested here, so the field gets a plain View and any widget class in the layout
    // works.
    target.serverTypeLayout = Utils.findRequiredView(source, R.id.serverTypeLayout, "field 'serverTypeLayout'");
    target.serverCategoryTv = Utils.findRequiredViewAsType(source, R.id.serverCategoryTv, "field 'serverCategoryTv'", TextView.class);
    target.isFreeTv = Utils.findRequiredViewAsType(source, R.id.isFreeTv, "field 'isFreeTv'", TextView.class);
    target.matterSourceTv = Utils.findRequiredViewAsType(source, R.id.matterSourceTv, "field 'matterSourceTv'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customerNameTv, "field 'customerNameTv'", TextView.class);
    target.picsTitle = Utils.findRequiredViewAsType(source, R.id.picsTitle, "field 'picsTitle'", TextView.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.picsRecyclerView, "field 'picsRecyclerView'", RecyclerView.class);
    target.matterManTv = Utils.findRequiredViewAsType(source, R.id.matterManTv, "field 'matterManTv'", TextView.class);
    target.matterPhoneTv = Utils.findRequiredViewAsType(source, R.id.matterPhoneTv, "field 'matterPhoneTv'", TextView.class);
    target.matterCategoryTv = Utils.findRequiredViewAsType(source, R.id.matterCategoryTv, "field 'matterCategoryTv'", TextView.class);
    target.problemTV = Utils.findRequiredViewAsType(source, R.id.problemTV, "field 'problemTV'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports both users of
    // the view.
    view = Utils.findRequiredView(source, R.id.orderDetailRl, "field 'orderDetailRl' and method 'onViewClicked'");
    // castView checks the type of the view already found rather than searching the tree again.
    target.orderDetailRl = Utils.castView(view, R.id.orderDetailRl, "field 'orderDetailRl'", RelativeLayout.class);
    viewOrderDetail = view;
    // Taps that pass the debounce reach doClick. Both clickable views call the same onViewClicked
    // with the tapped view, so the activity must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as orderDetailRl: a typed field, a saved view for unbind, and a shared handler.
    view = Utils.findRequiredView(source, R.id.call_ivw, "field 'call_ivw' and method 'onViewClicked'");
    target.call_ivw = Utils.castView(view, R.id.call_ivw, "field 'call_ivw'", ImageView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workOrderInfoLayout = Utils.findRequiredViewAsType(source, R.id.workOrderInfoLayout, "field 'workOrderInfoLayout'", RelativeLayout.class);
    // The id spelling (distributionTypeTv) differs from the field's name. Only the id decides
    // which view is found, and the field name appears only in error text.
    target.distributionTypeTV = Utils.findRequiredViewAsType(source, R.id.distributionTypeTv, "field 'distributionTypeTV'", TextView.class);
    target.llMatterOrders = Utils.findRequiredViewAsType(source, R.id.ll_matter_orders, "field 'llMatterOrders'", LinearLayout.class);
    target.llCreatorLayout = Utils.findRequiredView(source, R.id.ll_creator_layout, "field 'llCreatorLayout'");
    target.creatorTv = Utils.findRequiredViewAsType(source, R.id.creator_tv, "field 'creatorTv'", TextView.class);
    target.creatorNameTv = Utils.findRequiredViewAsType(source, R.id.creator_name_tv, "field 'creatorNameTv'", TextView.class);
    target.creatorPhoneNoTv = Utils.findRequiredViewAsType(source, R.id.creator_phone_no_tv, "field 'creatorPhoneNoTv'", TextView.class);
    target.creatorBillTv = Utils.findRequiredViewAsType(source, R.id.creator_bill_tv, "field 'creatorBillTv'", TextView.class);
    target.llElevatorOrders = Utils.findRequiredViewAsType(source, R.id.ll_elevator_orders, "field 'llElevatorOrders'", LinearLayout.class);
    target.machineRoomTv = Utils.findRequiredViewAsType(source, R.id.machineRoomTv, "field 'machineRoomTv'", TextView.class);
    // This field is filled from R.id.ll_layout, not from an id matching its name.
    target.ll_layoutadd = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layoutadd'", LinearLayout.class);
    target.equipmentContainer = Utils.findRequiredViewAsType(source, R.id.equipmentContainer, "field 'equipmentContainer'", LinearLayout.class);
    target.taskFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.taskFrequencyLayout, "field 'taskFrequencyLayout'", LinearLayout.class);
    target.taskFrequencyTV = Utils.findRequiredViewAsType(source, R.id.taskFrequencyTV, "field 'taskFrequencyTV'", TextView.class);
    target.taskFrequencyLine = Utils.findRequiredViewAsType(source, R.id.taskFrequencyLine, "field 'taskFrequencyLine'", LinearLayout.class);
    target.standardTimeTv = Utils.findRequiredViewAsType(source, R.id.standardTimeTv, "field 'standardTimeTv'", TextView.class);
    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.taskTypeTv, "field 'taskTypeTv'", TextView.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.taskNameTv, "field 'taskNameTv'", TextView.class);
    target.standardNameTv = Utils.findRequiredViewAsType(source, R.id.standardNameTv, "field 'standardNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so any later call hits the
    // exception on the next line.
    WorkOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the views once it is unbound.
    target.stateTv = null;
    target.handleManTv = null;
    target.worknoTv = null;
    target.sourceTv = null;
    target.orderTimeTv = null;
    target.projectTv = null;
    target.addressTv = null;
    target.serverTypeLayout = null;
    target.serverCategoryTv = null;
    target.isFreeTv = null;
    target.matterSourceTv = null;
    target.customerNameTv = null;
    target.picsTitle = null;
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
    target.llCreatorLayout = null;
    target.creatorTv = null;
    target.creatorNameTv = null;
    target.creatorPhoneNoTv = null;
    target.creatorBillTv = null;
    target.llElevatorOrders = null;
    target.machineRoomTv = null;
    target.ll_layoutadd = null;
    target.equipmentContainer = null;
    target.taskFrequencyLayout = null;
    target.taskFrequencyTV = null;
    target.taskFrequencyLine = null;
    target.standardTimeTv = null;
    target.taskTypeTv = null;
    target.taskNameTv = null;
    target.standardNameTv = null;

    // Removes the listeners that still point at the activity. These fields are non-null only if
    // the constructor finished, because it sets both before returning.
    viewOrderDetail.setOnClickListener(null);
    viewOrderDetail = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
