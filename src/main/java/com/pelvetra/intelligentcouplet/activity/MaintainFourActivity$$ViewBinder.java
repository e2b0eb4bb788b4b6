/*
 * Connects MaintainFourActivity's six view fields to the views of its layout and releases them
 * again. bind needs the layout to be in place already, because each lookup requires its id to be
 * present. unbind clears exactly the same six fields that bind set.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaintainFourActivity$$ViewBinder<T extends MaintainFourActivity> implements ButterKnife.ViewBinder<T> {


    public MaintainFourActivity$$ViewBinder() {
    }

    /**
     * Each field is set in two steps. findRequiredView looks the id up in source and fails, naming
     * the field in its message, if the id is absent. castView then checks the view against the
     * field's type. One view variable is reused across all six lookups.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.search_layout, "field \'searchLayout\'");
        target.searchLayout = (LinearLayout)finder.castView(view, R.id.search_layout, "field \'searchLayout\'");
        view = (View)finder.findRequiredView(source, R.id.searchTv, "field \'searchTv\'");
        target.searchTv = (TextView)finder.castView(view, R.id.searchTv, "field \'searchTv\'");
        view = (View)finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView)finder.castView(view, R.id.recyclerView, "field \'recyclerView\'");
        view = (View)finder.findRequiredView(source, R.id.toolbar_title, "field \'toolbarTitle\'");
        target.toolbarTitle = (TextView)finder.castView(view, R.id.toolbar_title, "field \'toolbarTitle\'");
        view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = (View)finder.findRequiredView(source, R.id.refreshLayout, "field \'refreshLayout\'");
        target.refreshLayout = (RefreshLayout)finder.castView(view, R.id.refreshLayout, "field \'refreshLayout\'");
    }

    /**
     * Clearing every bound field lets the views be collected once the activity is done with them.
     * Any use of these fields after this call sees null.
     */
    @Override
    public void unbind(T target) {
        target.searchLayout = null;
        target.searchTv = null;
        target.recyclerView = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.refreshLayout = null;
    }
}
