/*
 * Binds SmartElevatorActivity's toolbar title, toolbar and WebView fields by id, as ButterKnife's
 * binder does, and each lookup throws if its view is missing. unbind sets the three fields to null
 * and throws if it is called a second time.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.smartelevator;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SmartElevatorActivity_ViewBinding implements Unbinder {
  private SmartElevatorActivity target;

  public SmartElevatorActivity_ViewBinding(SmartElevatorActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SmartElevatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at once.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
