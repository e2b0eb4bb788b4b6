/*
 * Connects SelectPeopleActivity's seven view fields to views found by id under a source view, and
 * clears them again. The constructor must run before the activity touches any of these fields;
 * unbind sets them back to null.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.SearchLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectPeopleActivity_ViewBinding implements Unbinder {
  private SelectPeopleActivity target;

  /**
   * Each Utils.findRequiredViewAsType call looks up one id and casts it, using the quoted field
   * description in its error when the view is missing or of the wrong type.
   */
  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.searchTv, "field 'searchTv'", TextView.class);
    target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.orderNoEt, "field 'orderNoEt'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
  }

  @Override
  public void unbind() {
    SelectPeopleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
    target.searchTv = null;
    target.orderNoEt = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.mSearchLayout = null;
  }
}
