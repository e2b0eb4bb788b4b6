/*
 * Connects SimpleOrderFragment's two view fields to its layout. bind finds each required view by
 * id and casts it into the target field, and unbind sets both fields back to null so the fragment
 * stops holding the views.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SimpleOrderFragment$$ViewBinder<T extends SimpleOrderFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Butter Knife uses the quoted field description in its error message if the id is not
		// found.
		view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.patrolRecyclerView, "field 'mPatrolRecyclerView'");
		target.mPatrolRecyclerView = finder.castView(view, R.id.patrolRecyclerView, "field 'mPatrolRecyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.mRefreshLayout = null;
		target.mPatrolRecyclerView = null;
	}
}
