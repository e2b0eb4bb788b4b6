/*
 * Connects NowWorkingHoursInfoFragment's RecyclerView and RefreshLayout fields to views found by
 * id under a root view. Each view is checked against its expected type, and a missing or
 * mismatched view throws. unbind clears both fields.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NowWorkingHoursInfoFragment_ViewBinding implements Unbinder {
  private NowWorkingHoursInfoFragment target;

  public NowWorkingHoursInfoFragment_ViewBinding(NowWorkingHoursInfoFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    NowWorkingHoursInfoFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
