/*
 * Binds CancelMaterialActivity's webView and toolbar fields to views found in the given root view
 * when constructed, and clears them again in unbind.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class CancelMaterialActivity_ViewBinding implements Unbinder {
  private CancelMaterialActivity target;

  public CancelMaterialActivity_ViewBinding(CancelMaterialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CancelMaterialActivity target = this.target;
    // target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}
