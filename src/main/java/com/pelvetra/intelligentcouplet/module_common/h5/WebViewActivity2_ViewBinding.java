/*
 * Fills WebViewActivity2.webView from the view with id webViewId, and clears it again on unbind.
 */
package com.pelvetra.intelligentcouplet.module_common.h5;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class WebViewActivity2_ViewBinding implements Unbinder {
  private WebViewActivity2 target;

  public WebViewActivity2_ViewBinding(WebViewActivity2 target, View source) {
    this.target = target;

    // Throws if no view has that id or if the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewId, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity2 target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
