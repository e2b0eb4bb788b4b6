/*
 * Binds ManActivity's three view fields to views found by id in the given source view, and sets
 * them back to null on unbind. findRequiredViewAsType looks up each id and casts the view to the
 * stated type. The quoted field name goes into the error raised when a view is missing or has the
 * wrong type.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ManActivity_ViewBinding implements Unbinder {
  private ManActivity target;

  public ManActivity_ViewBinding(ManActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.manRecyclerView = Utils.findRequiredViewAsType(source, R.id.manRecyclerView, "field 'manRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.manRecyclerView = null;
  }
}
