/*
 * Assigns AccessoryDetailActivity's toolbar title, toolbar and WebView fields from the given root
 * view, and clears all three fields on unbind.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class AccessoryDetailActivity_ViewBinding implements Unbinder {
  private AccessoryDetailActivity target;

  public AccessoryDetailActivity_ViewBinding(AccessoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // contain all three views.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AccessoryDetailActivity target = this.target;
    // Only the first unbind succeeds. The target is nulled before the fields, so a repeated call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
