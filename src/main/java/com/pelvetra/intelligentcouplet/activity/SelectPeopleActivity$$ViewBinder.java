/*
 * Connects the seven view fields of SelectPeopleActivity to views in a layout source and releases
 * them again. bind looks up each id as a required view, casts it to the field's type and stores it
 * on the target. unbind sets the same seven fields back to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.widget.SearchLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectPeopleActivity$$ViewBinder<T extends SelectPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent, and the quoted field name is
    // used in that message. A layout missing any of these ids therefore stops binding at that
    // line.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView converts the found view to the declared type of target.recyclerView.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.searchTv, "field 'searchTv'");
    target.searchTv = finder.castView(view, R.id.searchTv, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.orderNoEt, "field 'orderNoEt'");
    target.orderNoEt = finder.castView(view, R.id.orderNoEt, "field 'orderNoEt'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // The layout id search_layout is stored in the field mSearchLayout, so the field and id names
    // differ here.
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
  }

  /**
   * After unbind the activity must not use any of these fields, because each of them is then null.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbarTitle = null;
    target.searchTv = null;
    target.orderNoEt = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.mSearchLayout = null;
  }
}
