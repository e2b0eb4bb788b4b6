/*
 * Connects SignActivity's fields to the views in its layout, and detaches them again. bind looks
 * up each id in the source through the finder, casts the view to the field's type and assigns it.
 * It also gives the project row a click listener that forwards to target.onViewClicked. unbind
 * sets every bound field back to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * Each description string, such as "field 'title'", is used only in the error ButterKnife reports
 * when an id is missing or a view has the wrong type.
 */
public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so all nine ids must exist in the
        // layout before bind runs.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
        target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.projectTv, "field 'projectTv'");
        target.projectTv = finder.castView(view, R.id.projectTv, "field 'projectTv'");
        // The same view becomes both the projectRl field and the click target, so its description
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.projectRl, "field 'projectRl' and method 'onViewClicked'");
        target.projectRl = finder.castView(view, R.id.projectRl, "field 'projectRl'");
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // accepted, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv'");
        target.startTimeTv = finder.castView(view, R.id.startTimeTv, "field 'startTimeTv'");
        view = finder.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv'");
        target.endTimeTv = finder.castView(view, R.id.endTimeTv, "field 'endTimeTv'");
        view = finder.findRequiredView(source, R.id.signin_btn, "field 'signinBtn'");
        target.signinBtn = finder.castView(view, R.id.signin_btn, "field 'signinBtn'");
        view = finder.findRequiredView(source, R.id.signout_btn, "field 'signoutBtn'");
        target.signoutBtn = finder.castView(view, R.id.signout_btn, "field 'signoutBtn'");
        view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener set on the projectRl view stays
        // attached to that view.
        target.title = null;
        target.toolbar = null;
        target.projectTv = null;
        target.projectRl = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.signinBtn = null;
        target.signoutBtn = null;
        target.spinner = null;
    }
}
