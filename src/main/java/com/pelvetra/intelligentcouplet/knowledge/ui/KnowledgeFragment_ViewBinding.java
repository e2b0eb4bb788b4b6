/*
 * Fills the fragment's six view fields from the inflated layout by id, and clears them again on
 * unbind. Utils.findRequiredViewAsType and findRequiredView throw when a view is absent or has the
 * wrong type, and the message names the field. llayout_search is looked up untyped because its
 * field is a plain View.
 */
package com.pelvetra.intelligentcouplet.knowledge.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeFragment_ViewBinding implements Unbinder {
    private KnowledgeFragment target;

    /**
     * Must run after the layout is inflated, since every lookup searches source.
     */
    public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.recycle_head = Utils.findRequiredViewAsType(source, R.id.recycle_head, "field 'recycle_head'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.llayout_search = Utils.findRequiredView(source, R.id.llayout_search, "field 'llayout_search'");
    }

    @Override
    public void unbind() {
        KnowledgeFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recycleview = null;
        target.recycle_head = null;
        target.mRefreshLayout = null;
        target.llayout_search = null;
    }
}
