/*
 * Connects a HourDetailFragment's view fields to the views in its inflated layout and later
 * releases them. The constructor looks each view up by id under source and stores it on the
 * target. unbind clears the same fields. Each runs once, in that order, because a second unbind
 * throws.
 */
package com.pelvetra.intelligentcouplet.mine.ui.workinghour;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HourDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private HourDetailFragment target;

  public HourDetailFragment_ViewBinding(HourDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or a typed
    // view has the wrong class, so the layout must contain all seven ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orders_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWorkingHorus = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tvWorkingHorus'", TextView.class);
    target.tvTrialOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_trial_order_total, "field 'tvTrialOrderTotal'", TextView.class);
    target.tvCompleteOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_total, "field 'tvCompleteOrderTotal'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.btnMoreMonth = Utils.findRequiredView(source, R.id.btn_more_month, "field 'btnMoreMonth'");
  }

  @Override
  public void unbind() {
    HourDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvWorkingHorus = null;
    target.tvTrialOrderTotal = null;
    target.tvCompleteOrderTotal = null;
    target.tvMonth = null;
    target.btnMoreMonth = null;
  }
}
