/*
 * Butter Knife binder: the constructor finds R.id.recyclerView in the given view and stores it in
 * the activity's recyclerView field, failing if it is absent or of another type. unbind clears
 * that field and the target reference, and a second call throws.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class EquipmentActivity3_ViewBinding implements Unbinder {
  private EquipmentActivity3 target;

  public EquipmentActivity3_ViewBinding(EquipmentActivity3 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
