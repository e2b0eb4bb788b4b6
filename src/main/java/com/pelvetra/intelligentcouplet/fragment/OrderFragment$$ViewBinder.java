/*
 * Binds seven views of OrderFragment's layout to its fields and routes clicks on the search and
 * date buttons to onViewClicked. unbind nulls all seven fields but leaves the click listeners
 * attached to the views.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled and
    // clicking is re-enabled on the main thread, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderNoEt, "field 'orderNoEt'");
    target.orderNoEt = finder.castView(view, R.id.orderNoEt, "field 'orderNoEt'");
    view = finder.findRequiredView(source, R.id.date_btn, "field 'dateBtn' and method 'onViewClicked'");
    target.dateBtn = finder.castView(view, R.id.date_btn, "field 'dateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The recyclerView field is bound from the id recyclerViewOrder, so the field name and the
    // layout id differ.
    view = finder.findRequiredView(source, R.id.recyclerViewOrder, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerViewOrder, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.searchBtn = null;
    target.orderNoEt = null;
    target.dateBtn = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
