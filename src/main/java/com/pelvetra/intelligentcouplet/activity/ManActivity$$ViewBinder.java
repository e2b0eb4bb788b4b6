/*
 * Binds the person-picker's title, toolbar and list to the activity's fields. Each view is found
 * in the source, reported by its quoted field name if missing, and cast to its field's type.
 * unbind clears all three fields.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class ManActivity$$ViewBinder<T extends ManActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.manRecyclerView, "field 'manRecyclerView'");
    target.manRecyclerView = finder.castView(view, R.id.manRecyclerView, "field 'manRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields that bind sets.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.manRecyclerView = null;
  }
}
