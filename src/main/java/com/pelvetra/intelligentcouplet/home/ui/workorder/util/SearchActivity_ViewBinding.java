/*
 * Binds SearchActivity's result list and SmartRefreshLayout by id and sets both to null on unbind.
 * Each lookup fails with the quoted field name if the view is missing or has another type. unbind
 * throws on a second call, because its target is already null.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.toOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.toOrderRecyclerView, "field 'toOrderRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toOrderRecyclerView = null;
    target.refreshLayout = null;
  }
}
