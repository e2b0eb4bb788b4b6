/*
 * ButterKnife binder for DeviceActivity. The constructor looks up the activity's five bound views
 * in source and stores them in its fields. unbind clears those fields and drops the target, so a
 * second unbind throws.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.h5.X5WebView;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  public DeviceActivity_ViewBinding(DeviceActivity target, View source) {
    this.target = target;

    // A findRequired lookup throws if the id is absent from the layout or the view has the wrong
    // type.
    target.barLayout = Utils.findRequiredView(source, R.id.barLayout, "field 'barLayout'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spaceview = Utils.findRequiredView(source, R.id.spaceview, "field 'spaceview'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    DeviceActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.spaceview = null;
    target.webView = null;
  }
}
