/*
 * Binds the fragment's list and refresh layout by view id from the inflated root, failing with the
 * field name if a view is missing or has another type. unbind sets both fields and the target back
 * to null.
 */
package com.pelvetra.intelligentcouplet.mine.ui.points;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IntegralInfoFragment_ViewBinding implements Unbinder {
  private IntegralInfoFragment target;

  public IntegralInfoFragment_ViewBinding(IntegralInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralInfoFragment target = this.target;
    // The target is cleared on the first unbind, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
