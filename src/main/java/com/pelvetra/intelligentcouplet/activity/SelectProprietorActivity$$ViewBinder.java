/*
 * Connects the nine view fields of SelectProprietorActivity to views in a layout source and
 * releases them again. bind finds each id as a required view, casts it to the field's type and
 * assigns it to the target. unbind clears the same nine fields to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectProprietorActivity$$ViewBinder<T extends SelectProprietorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is not in the layout,
    // so binding cannot finish with any of these fields missing.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.orderNoEt, "field 'orderNoEt'");
    target.orderNoEt = finder.castView(view, R.id.orderNoEt, "field 'orderNoEt'");
    // The layout id proprietor_recyclerView fills the field recyclerView, so the field name
    // differs from the id.
    view = finder.findRequiredView(source, R.id.proprietor_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.proprietor_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.barLayout, "field 'barLayout'");
    target.barLayout = finder.castView(view, R.id.barLayout, "field 'barLayout'");
    // The id search_btn fills searchBtn, and on the next lines cancel_tv fills cancelTv and
    // search_ll fills searchLl.
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
  }

  /**
   * Once unbind runs, each bound field is null, so no code may touch these views afterwards.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.orderNoEt = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.barLayout = null;
    target.searchBtn = null;
    target.cancelTv = null;
    target.searchLl = null;
  }
}
