/*
 * Binds ToOrderListActivity's three annotated view fields to views looked up by id in the source
 * view, and unbind clears them again. The constructor fills the fields, and unbind may be called
 * only once for each binding.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.widget.OrderFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToOrderListActivity_ViewBinding implements Unbinder {
    private ToOrderListActivity target;

    public ToOrderListActivity_ViewBinding(ToOrderListActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException when the id is missing or
        // the view has the wrong type, so each bound view must exist in the layout.
        target.toOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.toOrderRecyclerView, "field 'toOrderRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.orderFilterView = Utils.findRequiredViewAsType(source, R.id.order_filter, "field 'orderFilterView'", OrderFilterView.class);
    }

    @Override
    public void unbind() {
        ToOrderListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeat call fails at the
        // check above.
        this.target = null;

        target.toOrderRecyclerView = null;
        target.refreshLayout = null;
        target.orderFilterView = null;
    }
}
