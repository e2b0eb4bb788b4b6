/*
 * Binds CheckAcceptOrderActivity's toolbar, title, list and complete button from a root view.
 * Clicks on the complete button and the two image views go to onViewClicked through debouncing
 * listeners. unbind reverses this by nulling the activity fields and removing the three click
 * listeners.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.check;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class CheckAcceptOrderActivity_ViewBinding implements Unbinder {
    private CheckAcceptOrderActivity target;

    /**
     * The image views have no activity field, and the complete button is kept here as well, so
     * unbind can remove all three listeners.
     */
    private View viewImage2;
    private View viewImage1;
    private View viewComplete;

    public CheckAcceptOrderActivity_ViewBinding(final CheckAcceptOrderActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        // tv_complete is both a field and a click source, so it is looked up once as a plain View
        // and then cast. The cast throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image1, "method 'onViewClicked'");
        viewImage1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image2, "method 'onViewClicked'");
        viewImage2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckAcceptOrderActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.recycleview = null;
        target.tvComplete = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners that capture it.
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewImage1.setOnClickListener(null);
        viewImage1 = null;
        viewImage2.setOnClickListener(null);
        viewImage2 = null;
    }
}
