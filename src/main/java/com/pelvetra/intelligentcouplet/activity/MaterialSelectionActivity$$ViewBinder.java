/*
 * Wires the views of the material-selection screen into its activity. bind looks up each required
 * view by id in the given source, casts it to the field's type and stores it on the target; unbind
 * nulls every field again. Each bound field is set in bind and cleared in unbind, so the two lists
 * must change together when a field is added or removed.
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

/**
 * T is bounded by the activity so the binder can assign its package-private view fields directly;
 * the activity must be bound before any code reads these fields.
 */
public class MaterialSelectionActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.MaterialSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view by id, then casts it to the field's type; the quoted text
    // names the field in the error that ButterKnife raises when the view is missing or has another
    // type.
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.orderNoEt, "field 'orderNoEt'");
    target.orderNoEt = (EditText) finder.castView(view, R.id.orderNoEt, "field 'orderNoEt'");
    view = (View) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv'");
    target.cancel_tv = (TextView) finder.castView(view, R.id.cancel_tv, "field 'cancel_tv'");
    view = (View) finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = (ImageButton) finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.searchLL, "field 'searchLL'");
    target.searchLL = (LinearLayout) finder.castView(view, R.id.searchLL, "field 'searchLL'");
    view = (View) finder.findRequiredView(source, R.id.content_LL, "field 'content_LL'");
    target.content_LL = (LinearLayout) finder.castView(view, R.id.content_LL, "field 'content_LL'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references means the activity no longer holds its views after teardown; these
    // fields must not be read again until bind runs.
    target.recyclerView = null;
    target.orderNoEt = null;
    target.cancel_tv = null;
    target.searchBtn = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.searchLL = null;
    target.content_LL = null;
  }
}
