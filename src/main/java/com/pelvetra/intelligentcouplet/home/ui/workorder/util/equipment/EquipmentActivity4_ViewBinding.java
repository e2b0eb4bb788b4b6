/*
 * Binds EquipmentActivity4's recyclerView field to the view with id recyclerView under the given
 * root, failing if it is absent or has the wrong type. unbind clears the field and the target, and
 * a second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class EquipmentActivity4_ViewBinding implements Unbinder {
  private EquipmentActivity4 target;

  public EquipmentActivity4_ViewBinding(EquipmentActivity4 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentActivity4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
