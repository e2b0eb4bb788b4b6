/*
 * Binds MaintenanceTypeActivity's two lists and its toolbar views to its fields by id and type,
 * and clears them on unbind(). Clearing the target reference first means a repeated unbind()
 * throws IllegalStateException instead of running twice.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MaintenanceTypeActivity_ViewBinding implements Unbinder {
  private MaintenanceTypeActivity target;

  public MaintenanceTypeActivity_ViewBinding(MaintenanceTypeActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these four ids throws during binding
    // rather than leaving a field null.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.rightRv, "field 'rightRv'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MaintenanceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.rightRv = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
