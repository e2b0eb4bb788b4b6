/*
 * Connects `WorkOrderActionActivity` to its layout. The constructor finds the required
 * RecyclerView in the source view, failing if it is absent or of another type. `unbind` clears
 * that field and throws on a second call.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class WorkOrderActionActivity_ViewBinding implements Unbinder {
  private WorkOrderActionActivity target;

  public WorkOrderActionActivity_ViewBinding(WorkOrderActionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkOrderActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
