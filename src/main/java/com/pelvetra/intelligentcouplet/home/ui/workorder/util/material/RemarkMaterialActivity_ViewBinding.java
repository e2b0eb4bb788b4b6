/*
 * Binds RemarkMaterialActivity's webView and toolbar fields to views found by id in the source
 * view, and nulls them again in unbind. unbind throws if the binding was already cleared.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class RemarkMaterialActivity_ViewBinding implements Unbinder {
  private RemarkMaterialActivity target;

  @UiThread
  public RemarkMaterialActivity_ViewBinding(RemarkMaterialActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}
