/*
 * Connects MaintainActivity's six view fields to the views in its layout through ButterKnife. bind
 * looks each id up in source with the Finder, using the field name for the error raised if the
 * view is missing or has the wrong type, then casts the view and stores it on the target. unbind
 * clears the same six fields.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaintainActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.MaintainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup before each cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = (LinearLayout) finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = (View) finder.findRequiredView(source, R.id.searchTv, "field 'searchTv'");
    target.searchTv = (TextView) finder.castView(view, R.id.searchTv, "field 'searchTv'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the target from keeping its views after unbinding. The list must
    // stay in step with the one in bind.
    target.searchLayout = null;
    target.searchTv = null;
    target.recyclerView = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.refreshLayout = null;
  }
}
