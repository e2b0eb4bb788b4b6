/*
 * Butter Knife binder: the constructor finds R.id.recyclerView in the given view and stores it in
 * the activity's recyclerView field, failing if it is absent or of another type. unbind clears
 * that field and the target, and a second call throws.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class EquimentActivity2_ViewBinding implements Unbinder {
  private EquimentActivity2 target;

  public EquimentActivity2_ViewBinding(EquimentActivity2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquimentActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
