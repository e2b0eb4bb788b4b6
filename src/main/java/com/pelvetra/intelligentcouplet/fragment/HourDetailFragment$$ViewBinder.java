/*
 * Binds the three view fields of HourDetailFragment to views in the inflated layout by id, and
 * clears those fields again on unbind.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HourDetailFragment$$ViewBinder<T extends HourDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orders_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.orders_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the fragment no longer holds views from a layout that has been torn
    // down.
    target.recyclerView = null;
    target.viewPager = null;
    target.refreshLayout = null;
  }
}
