/*
 * Wires a PayFailActivity's eight view fields and both pay buttons. bind looks up and casts each
 * view into target, then gives the offline and online buttons one click listener each, and each
 * listener calls target.onViewClicked with the clicked view. unbind nulls the fields but leaves
 * the listeners on the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class PayFailActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.PayFailActivity> implements ButterKnife.ViewBinder<T> {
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
    // The description names both the field and the method, so a missing btn_offline_pay is
    // reported as blocking the click handler too.
    view = finder.findRequiredView(source, R.id.btn_offline_pay, "field 'btnOfflinePay' and method 'onViewClicked'");
    target.btnOfflinePay = finder.castView(view, R.id.btn_offline_pay, "field 'btnOfflinePay'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has run
    // again after the first, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Both buttons share target.onViewClicked, which tells them apart by the id of the view passed
    // in.
    view = finder.findRequiredView(source, R.id.btn_online_pay, "field 'btnOnlinePay' and method 'onViewClicked'");
    target.btnOnlinePay = finder.castView(view, R.id.btn_online_pay, "field 'btnOnlinePay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCost = null;
    target.tvResult = null;
    target.tvPayCost = null;
    target.btnOfflinePay = null;
    target.btnOnlinePay = null;
  }
}
