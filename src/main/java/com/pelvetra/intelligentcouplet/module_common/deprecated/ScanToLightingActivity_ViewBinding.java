/*
 * Binds ScanToLightingActivity's toolbar, title view and WebView from the inflated layout, and
 * unbind nulls them again. No click listeners are set here, so unbind has none to remove.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ScanToLightingActivity_ViewBinding implements Unbinder {
    private ScanToLightingActivity target;


    public ScanToLightingActivity_ViewBinding(ScanToLightingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ScanToLightingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind call throw.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.webView = null;


    }
}
