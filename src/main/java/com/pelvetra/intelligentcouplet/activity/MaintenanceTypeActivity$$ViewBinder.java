/*
 * Binds the type picker's two lists, title and toolbar to the activity's fields. Each lookup fails
 * with the quoted field description if the view is missing, and each view is cast to its field's
 * type. unbind sets all four fields back to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class MaintenanceTypeActivity$$ViewBinder<T extends MaintenanceTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftRv, "field 'leftRv'");
    target.leftRv = finder.castView(view, R.id.leftRv, "field 'leftRv'");
    view = finder.findRequiredView(source, R.id.rightRv, "field 'rightRv'");
    target.rightRv = finder.castView(view, R.id.rightRv, "field 'rightRv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the four fields set in bind, so both methods change together.
    target.leftRv = null;
    target.rightRv = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
