/*
 * Binds SimpleOrderFragment's views. The constructor looks up the refresh layout and the recycler
 * view in the source view and writes them into the fragment's fields. unbind sets both fields to
 * null.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SimpleOrderFragment_ViewBinding implements Unbinder {
    private SimpleOrderFragment target;

    public SimpleOrderFragment_ViewBinding(SimpleOrderFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPatrolRecyclerView = Utils.findRequiredViewAsType(source, R.id.patrolRecyclerView, "field 'mPatrolRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SimpleOrderFragment target = this.target;
        // target is set to null first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mPatrolRecyclerView = null;


    }
}
