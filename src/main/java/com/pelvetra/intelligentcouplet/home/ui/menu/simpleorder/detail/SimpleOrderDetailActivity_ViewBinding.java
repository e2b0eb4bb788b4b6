/*
 * Binds SimpleOrderDetailActivity's annotated view fields. The constructor finds each id in the
 * source view and assigns it to the matching field, and it fails if a required view is missing or
 * has the wrong type. unbind clears those same fields, and it may run only once per binding.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SimpleOrderDetailActivity_ViewBinding implements Unbinder {
    private SimpleOrderDetailActivity target;

    public SimpleOrderDetailActivity_ViewBinding(SimpleOrderDetailActivity target, View source) {
        this.target = target;

        // The field name in each message identifies which binding failed when the view is missing
        // or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
        target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.picsRecyclerView, "field 'picsRecyclerView'", RecyclerView.class);
        target.tv_scoring_results = Utils.findRequiredViewAsType(source, R.id.tv_scoring_results, "field 'tv_scoring_results'", TextView.class);
        target.tv_workorder = Utils.findRequiredViewAsType(source, R.id.tv_workorder, "field 'tv_workorder'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.sendSingle_layout = Utils.findRequiredViewAsType(source, R.id.sendSingle_layout, "field 'sendSingle_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SimpleOrderDetailActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.mRecyclerView = null;
        target.picsRecyclerView = null;
        target.tv_scoring_results = null;
        target.tv_workorder = null;
        target.tv_content = null;
        target.sendSingle_layout = null;
    }
}
