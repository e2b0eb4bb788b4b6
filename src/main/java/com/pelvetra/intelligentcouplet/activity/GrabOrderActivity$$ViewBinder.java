/*
 * Binds the five view fields of GrabOrderActivity to their layout views and clears them on unbind.
 * Field and id names differ in two places: title is bound to toolbar_title and recyclerView to
 * order_recyclerView, so renaming either side means changing both this binder and the layout.
 * Every lookup is required, so a layout missing any of these ids makes ButterKnife throw during
 * binding instead of leaving a null field.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class GrabOrderActivity$$ViewBinder<T extends GrabOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs before initData, which uses toolbar, title, recyclerView, refreshLayout and projectTv at
   * once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.order_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.projectTv, "field 'projectTv'");
    target.projectTv = finder.castView(view, R.id.projectTv, "field 'projectTv'");
  }

  /**
   * Clears all five references so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.projectTv = null;
  }
}
