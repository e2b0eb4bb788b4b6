/*
 * Connects SimpleOrderDetailActivity's view fields to the views in its inflated layout, and later
 * detaches them. bind looks up each id in source through the Finder and stores the cast result in
 * the matching field. unbind clears the same eight fields, so the two methods must be kept in step
 * whenever a bound field is added or removed.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class SimpleOrderDetailActivity$$ViewBinder<T extends SimpleOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and castView fails when the view
    // is not of the field's type; the quoted field name only labels the error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycleview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.picsRecyclerView, "field 'picsRecyclerView'");
    target.picsRecyclerView = finder.castView(view, R.id.picsRecyclerView, "field 'picsRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_scoring_results, "field 'tv_scoring_results'");
    target.tv_scoring_results = finder.castView(view, R.id.tv_scoring_results, "field 'tv_scoring_results'");
    view = finder.findRequiredView(source, R.id.tv_workorder, "field 'tv_workorder'");
    target.tv_workorder = finder.castView(view, R.id.tv_workorder, "field 'tv_workorder'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.sendSingle_layout, "field 'sendSingle_layout'");
    target.sendSingle_layout = finder.castView(view, R.id.sendSingle_layout, "field 'sendSingle_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views so they are not held after
    // unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.picsRecyclerView = null;
    target.tv_scoring_results = null;
    target.tv_workorder = null;
    target.tv_content = null;
    target.sendSingle_layout = null;
  }
}
