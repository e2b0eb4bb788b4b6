/*
 * Binds the list and refresh views of NowWorkingHoursInfoFragment's layout to its recyclerView and
 * refreshLayout fields, and unbind sets both back to null.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NowWorkingHoursInfoFragment$$ViewBinder<T extends NowWorkingHoursInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source and fails with an error naming the quoted field
    // if the view is absent; castView then gives it the field's type.
    view = finder.findRequiredView(source, R.id.order_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
