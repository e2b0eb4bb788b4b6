/*
 * Binds the order-list screen's views. `bind` finds each required view in `source` by resource id,
 * casts it into the matching `ToOrderListActivity` field, and routes clicks on the search layout
 * through a debouncing listener to `onViewClicked`. `unbind` clears the same six fields so the
 * activity no longer holds views after teardown.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Type parameter `T` lets this binder serve `ToOrderListActivity` or any subclass, since it only
 * touches fields and methods declared there.
 */
public class ToOrderListActivity$$ViewBinder<T extends ToOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.countTv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.countTv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.toOrderRecyclerView, "field 'toOrderRecyclerView'");
    target.toOrderRecyclerView = finder.castView(view, R.id.toOrderRecyclerView, "field 'toOrderRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The description names both the field and the method because this one view fills
    // `searchLayout` and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    // `DebouncingOnClickListener` filters rapid repeated clicks before `doClick` runs, so a double
    // tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must mirror `bind`: every field assigned there is nulled here.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.countTv = null;
    target.toOrderRecyclerView = null;
    target.refreshLayout = null;
    target.searchLayout = null;
  }
}
