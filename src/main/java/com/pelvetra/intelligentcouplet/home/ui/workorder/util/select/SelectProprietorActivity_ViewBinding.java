/*
 * Connects SelectProprietorActivity's seven view fields to views found by id under a source view,
 * and clears them again. The constructor must run before the activity uses these fields, and
 * unbind sets all of them back to null.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectProprietorActivity_ViewBinding implements Unbinder {
  private SelectProprietorActivity target;

  /**
   * Each lookup casts the view to the field's type; the recycler field is bound to the
   * proprietor_recyclerView id, not to an id named after the field.
   */
  public SelectProprietorActivity_ViewBinding(SelectProprietorActivity target, View source) {
    this.target = target;

    target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.orderNoEt, "field 'orderNoEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.proprietor_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", LinearLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageButton.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectProprietorActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoEt = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.barLayout = null;
    target.searchBtn = null;
    target.cancelTv = null;
    target.searchLl = null;
  }
}
