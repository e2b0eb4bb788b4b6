/*
 * Binds the fragment's recyclerView and refreshLayout fields to views found under the given root
 * view, and clears both fields again when unbind is called.
 */
package com.pelvetra.intelligentcouplet.mine.ui.points;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The constructor finds each view by id and throws if it is missing or of the wrong type.
 */
public class OutIntegralInfoFragment_ViewBinding implements Unbinder {
    private OutIntegralInfoFragment target;

    public OutIntegralInfoFragment_ViewBinding(OutIntegralInfoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        OutIntegralInfoFragment target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
