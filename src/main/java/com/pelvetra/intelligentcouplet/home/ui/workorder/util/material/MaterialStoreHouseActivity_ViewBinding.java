/*
 * Binds the webView and toolbar fields of a MaterialStoreHouseActivity from a root view and nulls
 * them again on unbind. A missing or mistyped view makes the constructor throw.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MaterialStoreHouseActivity_ViewBinding implements Unbinder {
  private MaterialStoreHouseActivity target;

  public MaterialStoreHouseActivity_ViewBinding(MaterialStoreHouseActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MaterialStoreHouseActivity target = this.target;
    // Because target was cleared by the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}
