/*
 * Attaches the points-detail list and its pull-to-refresh container to a GetIntegralInfoFragment.
 * bind looks up the required views recyclerView and refreshLayout by id, casts each one to its
 * field type and stores it. unbind sets both fields back to null so the fragment releases the
 * views.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GetIntegralInfoFragment$$ViewBinder<T extends GetIntegralInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
