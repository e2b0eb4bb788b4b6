/*
 * Attaches the fragment's list and refresh views. bind finds each required view by id in the
 * source, first recyclerView and then refreshLayout, and casts it into the matching target field.
 * unbind sets both fields back to null so the fragment stops holding the views.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class TopWorkingHoursInfoFragment$$ViewBinder<T extends com.pelvetra.intelligentcouplet.fragment.TopWorkingHoursInfoFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.order_recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
