package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class OrderFilterActivity_ViewBinding implements Unbinder {
  private OrderFilterActivity target;

  private View view_btn_indoor;
  private View view_beginTime_tv;
  private View view_endTime_tv;
  private View view_btn_customer;
  private View view_btn_service_public;
  private View view_btn_service_indoor;
  private View view_btn_no_pay;
  private View view_btn_in_pay;
  private View view_tv_cancel;
  private View view_btn_confirm;

  public OrderFilterActivity_ViewBinding(OrderFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderFilterActivity_ViewBinding(final OrderFilterActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_indoor, "field 'btnIndoor' and method 'onViewClick1ed'");
    target.btnIndoor = Utils.castView(view, R.id.btn_indoor, "field 'btnIndoor'", Button.class);
    view_btn_indoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beginTime_tv, "field 'beginTimeTv' and method 'onViewClick1ed'");
    target.beginTimeTv = Utils.castView(view, R.id.beginTime_tv, "field 'beginTimeTv'", TextView.class);
    view_beginTime_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime_tv, "field 'endTimeTv' and method 'onViewClick1ed'");
    target.endTimeTv = Utils.castView(view, R.id.endTime_tv, "field 'endTimeTv'", TextView.class);
    view_endTime_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer, "field 'btnCustomer' and method 'onViewClick1ed'");
    target.btnCustomer = Utils.castView(view, R.id.btn_customer, "field 'btnCustomer'", Button.class);
    view_btn_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_public, "field 'btnServicePublic' and method 'onViewClick1ed'");
    target.btnServicePublic = Utils.castView(view, R.id.btn_service_public, "field 'btnServicePublic'", Button.class);
    view_btn_service_public = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_indoor, "field 'btnServiceIndoor' and method 'onViewClick1ed'");
    target.btnServiceIndoor = Utils.castView(view, R.id.btn_service_indoor, "field 'btnServiceIndoor'", Button.class);
    view_btn_service_indoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_pay, "field 'btnNoPay' and method 'onViewClick1ed'");
    target.btnNoPay = Utils.castView(view, R.id.btn_no_pay, "field 'btnNoPay'", Button.class);
    view_btn_no_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_in_pay, "field 'btnInPay' and method 'onViewClick1ed'");
    target.btnInPay = Utils.castView(view, R.id.btn_in_pay, "field 'btnInPay'", Button.class);
    view_btn_in_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    target.etOrderContent = Utils.findRequiredViewAsType(source, R.id.et_order_content, "field 'etOrderContent'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick1ed'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick1ed'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view_btn_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick1ed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.toolbar = null;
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

    view_btn_indoor.setOnClickListener(null);
    view_btn_indoor = null;
    view_beginTime_tv.setOnClickListener(null);
    view_beginTime_tv = null;
    view_endTime_tv.setOnClickListener(null);
    view_endTime_tv = null;
    view_btn_customer.setOnClickListener(null);
    view_btn_customer = null;
    view_btn_service_public.setOnClickListener(null);
    view_btn_service_public = null;
    view_btn_service_indoor.setOnClickListener(null);
    view_btn_service_indoor = null;
    view_btn_no_pay.setOnClickListener(null);
    view_btn_no_pay = null;
    view_btn_in_pay.setOnClickListener(null);
    view_btn_in_pay = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
