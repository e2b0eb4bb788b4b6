/*
 * Connects DistributeLineActivity's four view fields to views found in the layout, and later
 * disconnects them. The constructor looks up each id in source, typed as the field's class, with
 * the quoted field name describing a failed lookup. unbind nulls the same fields and the stored
 * target.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.distribute;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DistributeLineActivity_ViewBinding implements Unbinder {
    private DistributeLineActivity target;

    public DistributeLineActivity_ViewBinding(DistributeLineActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        DistributeLineActivity target = this.target;
        // Because target is nulled below, a second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.refreshLayout = null;
    }
}
