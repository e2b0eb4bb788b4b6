/*
 * Connects the search-result layout to the four view fields of SearchActivity: bind finds each
 * required view by id in the source, casts it and stores it, and unbind nulls the same fields.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toOrderRecyclerView, "field 'toOrderRecyclerView'");
    target.toOrderRecyclerView = finder.castView(view, R.id.toOrderRecyclerView, "field 'toOrderRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The toolbar_title id is stored in the field toolbarTitle.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Each field set in bind is cleared here, so the two methods must list the same fields.
   */
  @Override public void unbind(T target) {
    target.toOrderRecyclerView = null;
    target.refreshLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
