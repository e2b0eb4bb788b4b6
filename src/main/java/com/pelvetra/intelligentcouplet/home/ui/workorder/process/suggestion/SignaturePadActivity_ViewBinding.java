/*
 * Connects SignaturePadActivity's fields to views looked up by id in the source view and routes
 * taps on both buttons to onViewClicked. The constructor binds everything at once, and each
 * required lookup throws if its id is missing or has the wrong view type. unbind reverses the
 * work: it nulls the activity fields and detaches both click listeners, and it can run only once.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignaturePadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SignaturePadActivity target;

  /**
   * Kept so unbind can remove the listener even after the activity's clear_button field is nulled.
   */
  private View clearButtonView;

  private View saveButtonView;

  public SignaturePadActivity_ViewBinding(final SignaturePadActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.signature_pad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clear_button' and method 'onViewClicked'");
    target.clear_button = Utils.castView(view, R.id.clear_button, "field 'clear_button'", Button.class);
    clearButtonView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on save does not start
    // two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'save_button' and method 'onViewClicked'");
    target.save_button = Utils.castView(view, R.id.save_button, "field 'save_button'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignaturePadActivity target = this.target;
    // A second unbind fails loudly instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.signature_pad = null;
    target.clear_button = null;
    target.save_button = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
