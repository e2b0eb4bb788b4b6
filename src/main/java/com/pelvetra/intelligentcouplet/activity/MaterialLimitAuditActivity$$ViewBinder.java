/*
 * Looks up MaterialLimitAuditActivity's eight bound views by resource id in the source and casts
 * each into the field of the same name, stopping with an error if one is missing. No click
 * handlers are wired here; unbind nulls the same eight fields.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class MaterialLimitAuditActivity$$ViewBinder<T extends MaterialLimitAuditActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		//noinspection unchecked
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		//noinspection unchecked
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		// The order number, description and total price fields are filled by the activity only
		// after its pending-materials request succeeds.
		view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
		//noinspection unchecked
		target.orderNum = finder.castView(view, R.id.orderNum, "field 'orderNum'");
		view = finder.findRequiredView(source, R.id.orderDes, "field 'orderDes'");
		//noinspection unchecked
		target.orderDes = finder.castView(view, R.id.orderDes, "field 'orderDes'");
		// The container receives one inflated section per apply record, and the activity clears it
		// before each refill.
		view = finder.findRequiredView(source, R.id.materialContainer, "field 'materialContainer'");
		//noinspection unchecked
		target.materialContainer = finder.castView(view, R.id.materialContainer, "field 'materialContainer'");
		view = finder.findRequiredView(source, R.id.allPrice, "field 'allPrice'");
		//noinspection unchecked
		target.allPrice = finder.castView(view, R.id.allPrice, "field 'allPrice'");
		view = finder.findRequiredView(source, R.id.opinion, "field 'opinion'");
		//noinspection unchecked
		target.opinion = finder.castView(view, R.id.opinion, "field 'opinion'");
		// Bound as a field only; the activity attaches its confirm listener to it in initView,
		// which needs this field to be set already.
		view = finder.findRequiredView(source, R.id.agressButton, "field 'agressButton'");
		//noinspection unchecked
		target.agressButton = finder.castView(view, R.id.agressButton, "field 'agressButton'");
	}

	/**
	 * Only the fields are cleared; the listener the activity set on the confirm button stays on
	 * the view.
	 */
	@Override public void unbind(T target) {
		target.toolbarTitle = null;
		target.toolbar = null;
		target.orderNum = null;
		target.orderDes = null;
		target.materialContainer = null;
		target.allPrice = null;
		target.opinion = null;
		target.agressButton = null;
	}
}
