/*
 * Binds PersonListActivity's toolbar title, toolbar, recycler view and top view from the given
 * root view, each lookup throwing if its id is missing or, for the typed ones, if the view has the
 * wrong class. unbind clears all four fields and may be called only once.
 */
package com.pelvetra.intelligentcouplet.mine.ui.teamwork.member;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class PersonListActivity_ViewBinding implements Unbinder {
    private PersonListActivity target;

    public PersonListActivity_ViewBinding(PersonListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.manRecyclerView = Utils.findRequiredViewAsType(source, R.id.manRecyclerView, "field 'manRecyclerView'", RecyclerView.class);
        // topView is bound as a plain View, so only its presence is checked, not its class.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @Override
    public void unbind() {
        PersonListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.manRecyclerView = null;
        target.topView = null;
    }
}
