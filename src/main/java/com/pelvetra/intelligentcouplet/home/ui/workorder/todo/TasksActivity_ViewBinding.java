/*
 * Binds TasksActivity's four annotated view fields from the layout by id and clears them again.
 * The constructor fails if any id is missing or has the wrong type. unbind nulls the fields, and
 * because it clears target first, a second call throws. No click listeners are set, so unbind has
 * nothing else to detach.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.todo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.widget.OrderFilterView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TasksActivity_ViewBinding implements Unbinder {
    private TasksActivity target;

    public TasksActivity_ViewBinding(TasksActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.task_recyclerView, "field 'recyclerView'", RecyclerView.class);
        // RefreshLayout is an interface type, so the view with this id must implement it for the
        // cast to succeed.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
        target.orderFilterView = Utils.findRequiredViewAsType(source, R.id.order_filter, "field 'orderFilterView'", OrderFilterView.class);
    }

    @Override
    public void unbind() {
        TasksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.countTv = null;
        target.orderFilterView = null;
    }
}
