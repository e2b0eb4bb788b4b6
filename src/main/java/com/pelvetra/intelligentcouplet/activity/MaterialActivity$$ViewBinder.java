/*
 * Binds MaterialActivity's toolbar title, toolbar, list and commit button by resource id from the
 * given source, casting each into the matching field, and stops with an error if any required view
 * is absent. Clicks on the commit button and on the select-material row both reach the activity's
 * onViewClicked1 through debouncing listeners, where the view id tells them apart.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class MaterialActivity$$ViewBinder<T extends MaterialActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		//noinspection unchecked
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		//noinspection unchecked
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		//noinspection unchecked
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		// One lookup serves both the field and the click listener, so the listener below is
		// attached to the commit button itself.
		view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
		//noinspection unchecked
		target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onViewClicked1(p0);
					}
				});
		// This row is used only for its click, so no field is set and unbind has nothing to clear
		// for it.
		view = finder.findRequiredView(source, R.id.rl_select_material, "method 'onViewClicked1'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onViewClicked1(p0);
					}
				});
	}

	/**
	 * Only the four view fields are nulled; the listeners set in bind stay on their views.
	 */
	@Override public void unbind(T target) {
		target.toolbarTitle = null;
		target.toolbar = null;
		target.recyclerView = null;
		target.commitBtn = null;
	}
}
