/*
 * Wires a PaySuccessActivity's seven view fields: bind finds each id in source, casts the view to
 * the field's type and assigns it to target, and unbind nulls the same seven fields. No click
 * listener is attached here, and commitBtn is bound only as a field.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class PaySuccessActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tvPayCost'");
    target.tvPayCost = finder.castView(view, R.id.tv_pay_cost, "field 'tvPayCost'");
    // The id resource is camel-cased commitBtn, unlike the underscored ids above, so the layout
    // must use that exact id for this lookup to succeed.
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
  }

  /**
   * Clearing every bound field lets the target drop its references to the views once the layout is
   * gone.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCost = null;
    target.tvResult = null;
    target.tvPayCost = null;
    target.commitBtn = null;
  }
}
