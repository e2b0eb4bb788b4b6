/*
 * Finds the two RecyclerViews and the toolbar views of ProjectActivity's layout in a root view and
 * stores them in the activity's fields. unbind nulls those fields again. No click listeners are
 * set here, so unbind only clears fields. unbind may run once only.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.ordertype;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.rightRv, "field 'rightRv'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.rightRv = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
