/*
 * Binds RepairPersonActivity's search box, list, refresh layout and search bar to views found by
 * id, and sets all four back to null on unbind. The EditText under contentEt goes into orderNoEt.
 * The refresh layout is looked up as the RefreshLayout interface type. Each lookup fails with the
 * quoted field name if the view is missing or has another type.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RepairPersonActivity_ViewBinding implements Unbinder {
  private RepairPersonActivity target;

  public RepairPersonActivity_ViewBinding(RepairPersonActivity target, View source) {
    this.target = target;

    target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'orderNoEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.topSearchLL = Utils.findRequiredViewAsType(source, R.id.topSearchLL, "field 'topSearchLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepairPersonActivity target = this.target;
    // Because target is cleared just below, unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoEt = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topSearchLL = null;
  }
}
