/*
 * Binds MaintainTwoActivity's search field, list and refresh layout by looking up their ids in the
 * given root view. unbind clears those fields again.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaintainTwoActivity_ViewBinding implements Unbinder {
    private MaintainTwoActivity target;

    public MaintainTwoActivity_ViewBinding(MaintainTwoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type. The quoted field name
        // goes into that error.
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.searchTv, "field 'searchTv'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        MaintainTwoActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
