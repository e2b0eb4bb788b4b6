/*
 * Binds PatrolCompleteActivity's view fields to the views in its inflated layout by id, and unbind
 * clears them. It sets no click listeners, since the activity wires btnCommit itself in code.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class PatrolCompleteActivity_ViewBinding implements Unbinder {
  private PatrolCompleteActivity target;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing or the view
   * has another type, so every field must exist in activity_patrol_complete.
   */
  public PatrolCompleteActivity_ViewBinding(PatrolCompleteActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    target.selectPicRv = Utils.findRequiredViewAsType(source, R.id.selectPicRv, "field 'selectPicRv'", RecyclerView.class);
    target.llOrdersComplete = Utils.findRequiredViewAsType(source, R.id.ll_orders_complete, "field 'llOrdersComplete'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatrolCompleteActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so touching them later throws
    // NullPointerException.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.suggestionsEt = null;
    target.selectPicRv = null;
    target.llOrdersComplete = null;
    target.scrollView = null;
    target.btnCommit = null;
    target.llMap = null;
  }
}
