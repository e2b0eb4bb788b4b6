/*
 * Binds the recyclerView and refreshLayout fields of a TotalWorkingHoursInfoFragment to the
 * order_recyclerView and refreshLayout views under a source view, and nulls them again on unbind.
 * The fragment can use these fields only after this constructor has run.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TotalWorkingHoursInfoFragment_ViewBinding implements Unbinder {
  private TotalWorkingHoursInfoFragment target;

  public TotalWorkingHoursInfoFragment_ViewBinding(TotalWorkingHoursInfoFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    TotalWorkingHoursInfoFragment target = this.target;
    // A null target means unbind has already run; calling it twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
