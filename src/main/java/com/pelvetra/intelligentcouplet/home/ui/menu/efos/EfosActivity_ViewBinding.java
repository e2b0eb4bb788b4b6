/*
 * Fills EfosActivity's toolbar title, toolbar and WebView fields from views looked up by id in the
 * given source view, and sets them back to null on unbind. ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.efos;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class EfosActivity_ViewBinding implements Unbinder {
  private EfosActivity target;

  public EfosActivity_ViewBinding(EfosActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    EfosActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
