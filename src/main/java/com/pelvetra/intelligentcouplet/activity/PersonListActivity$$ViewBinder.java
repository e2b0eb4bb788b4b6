/*
 * Looks up the toolbar title, toolbar and list views of a PersonListActivity in the given source
 * and assigns them to its fields, and unbind clears the same three fields so the activity stops
 * holding the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class PersonListActivity$$ViewBinder<T extends PersonListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent, and castView
        // fails if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.manRecyclerView, "field 'manRecyclerView'");
        target.manRecyclerView = finder.castView(view, R.id.manRecyclerView, "field 'manRecyclerView'");
    }

    @Override
    public void unbind(final T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.manRecyclerView = null;
    }
}
