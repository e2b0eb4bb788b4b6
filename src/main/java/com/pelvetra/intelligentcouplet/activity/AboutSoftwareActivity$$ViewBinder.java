/*
 * Wires the about screen's four views into an AboutSoftwareActivity. bind looks each view up by id
 * in the source and assigns it to the matching field, and unbind clears the same four fields. bind
 * has to run before the activity touches any of them.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class AboutSoftwareActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.AboutSoftwareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, using the quoted field text in
    // its message, so a layout missing one of these views fails here rather than later.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.versionCodeTv, "field 'versionCodeTv'");
    target.versionCodeTv = finder.castView(view, R.id.versionCodeTv, "field 'versionCodeTv'");
    view = finder.findRequiredView(source, R.id.iv_showDownload, "field 'ivShowDownload'");
    target.ivShowDownload = finder.castView(view, R.id.iv_showDownload, "field 'ivShowDownload'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.versionCodeTv = null;
    target.ivShowDownload = null;
  }
}
