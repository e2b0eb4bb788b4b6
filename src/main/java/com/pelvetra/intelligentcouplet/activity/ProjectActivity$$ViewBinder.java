/*
 * Finds the two lists and the toolbar views of a ProjectActivity in the source by resource id and
 * stores them in the target's fields, failing if any of them is missing. unbind sets the same four
 * fields back to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class ProjectActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.ProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * None of these views gets a listener here. ProjectActivity attaches its click handling itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Clears the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.leftRv = null;
    target.rightRv = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
