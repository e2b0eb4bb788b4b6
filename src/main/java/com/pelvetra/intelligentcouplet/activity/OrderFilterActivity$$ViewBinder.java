/*
 * Connects the filter screen's layout views to the activity's fields and routes their clicks. bind
 * looks up each view by id in the given source, casts it to the field's type and stores it on the
 * target. Ten of the fourteen views also get a debouncing listener that forwards the click to the
 * target's single handler, onViewClick1ed. unbind clears the same fourteen fields, so the target
 * stops referring to the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * The type parameter lets this binder serve OrderFilterActivity or any subclass, since every field
 * it writes is declared on that class.
 */
public class OrderFilterActivity$$ViewBinder<T extends OrderFilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up one view, stores it, and for clickable views attaches a listener to that
   * same view object.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; a listener goes on whatever view it currently holds, so each lookup
    // and its listener must stay paired in this order.
    View view;
    // findRequiredView fails with an exception that includes the quoted description when the id is
    // not in the layout, so every id here must exist there.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the field's declared type; a layout view of another type
    // fails here at bind time rather than at first use.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.toolbar_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.btn_indoor, "field 'btnIndoor' and method 'onViewClick1ed'");
    target.btnIndoor = finder.castView(view, R.id.btn_indoor, "field 'btnIndoor'");
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClick1ed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.beginTime_tv, "field 'beginTimeTv' and method 'onViewClick1ed'");
    target.beginTimeTv = finder.castView(view, R.id.beginTime_tv, "field 'beginTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTime_tv, "field 'endTimeTv' and method 'onViewClick1ed'");
    target.endTimeTv = finder.castView(view, R.id.endTime_tv, "field 'endTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_customer, "field 'btnCustomer' and method 'onViewClick1ed'");
    target.btnCustomer = finder.castView(view, R.id.btn_customer, "field 'btnCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_service_public, "field 'btnServicePublic' and method 'onViewClick1ed'");
    target.btnServicePublic = finder.castView(view, R.id.btn_service_public, "field 'btnServicePublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_service_indoor, "field 'btnServiceIndoor' and method 'onViewClick1ed'");
    target.btnServiceIndoor = finder.castView(view, R.id.btn_service_indoor, "field 'btnServiceIndoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no_pay, "field 'btnNoPay' and method 'onViewClick1ed'");
    target.btnNoPay = finder.castView(view, R.id.btn_no_pay, "field 'btnNoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_in_pay, "field 'btnInPay' and method 'onViewClick1ed'");
    target.btnInPay = finder.castView(view, R.id.btn_in_pay, "field 'btnInPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    // The two text inputs, like the toolbar views, get no listener; the activity only reads and
    // clears their text.
    view = finder.findRequiredView(source, R.id.et_order_content, "field 'etOrderContent'");
    target.etOrderContent = finder.castView(view, R.id.et_order_content, "field 'etOrderContent'");
    view = finder.findRequiredView(source, R.id.et_person, "field 'etPerson'");
    target.etPerson = finder.castView(view, R.id.et_person, "field 'etPerson'");
    // A text view, but clickable like the buttons and sent to the same handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick1ed'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick1ed'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.titleTv = null;
    target.btnIndoor = null;
    target.beginTimeTv = null;
    target.endTimeTv = null;
    target.btnCustomer = null;
    target.btnServicePublic = null;
    target.btnServiceIndoor = null;
    target.btnNoPay = null;
    target.btnInPay = null;
    target.etOrderContent = null;
    target.etPerson = null;
    target.tvCancel = null;
    target.btnConfirm = null;
  }
}
