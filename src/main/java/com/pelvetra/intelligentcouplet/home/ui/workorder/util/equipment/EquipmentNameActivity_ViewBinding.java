/*
 * Binds EquipmentNameActivity's recyclerView field to the RecyclerView with id recyclerView found
 * under source, which must exist. unbind sets that field and the target to null; calling unbind
 * again throws IllegalStateException because the target is already gone.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class EquipmentNameActivity_ViewBinding implements Unbinder {
  private EquipmentNameActivity target;

  public EquipmentNameActivity_ViewBinding(EquipmentNameActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
