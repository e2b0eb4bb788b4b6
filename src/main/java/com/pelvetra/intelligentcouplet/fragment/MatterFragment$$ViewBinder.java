/*
 * Finds each view the fragment needs by id in the source, casts it to the field's type and stores
 * it on the target fragment. The search and date buttons also get a click listener that forwards
 * to the fragment's onViewClicked. unbind clears the same seven fields. bind must run before the
 * fragment reads any of these fields.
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

public class MatterFragment$$ViewBinder<T extends MatterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description text names both the field and the method because this one view serves both.
    // findRequiredView reports this text in its error when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.orderNoEt, "field 'orderNoEt'");
    target.orderNoEt = finder.castView(view, R.id.orderNoEt, "field 'orderNoEt'");
    view = finder.findRequiredView(source, R.id.date_btn, "field 'dateBtn' and method 'onViewClicked'");
    target.dateBtn = finder.castView(view, R.id.date_btn, "field 'dateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerViewMatter, "field 'recyclerView'");
    // The field is named recyclerView but is bound to the recyclerViewMatter id.
    target.recyclerView = finder.castView(view, R.id.recyclerViewMatter, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released after the fragment's view is destroyed;
    // reading these fields afterwards throws NullPointerException.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.searchBtn = null;
    target.orderNoEt = null;
    target.dateBtn = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
