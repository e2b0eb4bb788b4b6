/*
 * Binds AgreementActivity's toolbar, its title TextView and the frameLayout container to the
 * fields toolbar, title and mContainer. Each is looked up as a required view and cast to the
 * field's type, and unbind nulls the same three fields.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class AgreementActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.frameLayout, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.mContainer = null;
  }
}
