/*
 * Assigns the two SwitchButton toggles, the toolbar and the title view of a
 * PersonalSettingsActivity from the source's view hierarchy, and nulls those four fields on
 * unbind. Only fields are bound here; the switch listeners are attached by the activity itself.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.SwitchButton;

public class PersonalSettingsActivity$$ViewBinder<T extends PersonalSettingsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw using the field description, so the layout
        // must contain all four ids.
        view = finder.findRequiredView(source, R.id.togglebutton_in, "field 'togglebutton_in'");
        target.togglebutton_in = finder.castView(view, R.id.togglebutton_in, "field 'togglebutton_in'");
        view = finder.findRequiredView(source, R.id.togglebutton_sys, "field 'togglebutton_sys'");
        target.togglebutton_sys = finder.castView(view, R.id.togglebutton_sys, "field 'togglebutton_sys'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields drops the activity's references to views whose hierarchy may be
        // discarded.
        target.togglebutton_in = null;
        target.togglebutton_sys = null;
        target.toolbar = null;
        target.toolbar_title = null;
    }
}
