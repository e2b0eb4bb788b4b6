/*
 * Binds the fragment's list and refresh layout by view id from the inflated root. Each lookup
 * fails with the field name if the view is missing or has another type, and unbind clears both
 * fields again.
 */
package com.pelvetra.intelligentcouplet.mine.ui.points;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GetIntegralInfoFragment_ViewBinding implements Unbinder {
  private GetIntegralInfoFragment target;

  public GetIntegralInfoFragment_ViewBinding(GetIntegralInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    GetIntegralInfoFragment target = this.target;
    // Because the first unbind nulls the target, a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
