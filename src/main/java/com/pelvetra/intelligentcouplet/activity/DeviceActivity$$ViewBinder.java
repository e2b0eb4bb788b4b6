/*
 * Binds the title, toolbar and web view of DeviceActivity from the inflated layout. No clicks are
 * wired here, and unbind nulls all three fields; a missing id throws during bind.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class DeviceActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.DeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the three fields set in bind so the target no longer holds these views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
