/*
 * Binds SpecialOrderAuditActivity's views and click handlers for Butter Knife. The constructor
 * looks up each required view in source, casts it to its field type and stores it on target. It
 * attaches a debouncing click listener to handleBtn, agreeRb and noagreeRb, and each listener
 * forwards to onViewClicked. unbind undoes this by nulling the target's fields and detaching those
 * three listeners.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SpecialOrderAuditActivity_ViewBinding implements Unbinder {
  private SpecialOrderAuditActivity target;

  /**
   * These references are kept only so that unbind can detach the listeners after the target's
   * fields are cleared.
   */
  private View handleView;
  private View agreeView;
  private View noagreeView;

  public SpecialOrderAuditActivity_ViewBinding(final SpecialOrderAuditActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type, and the message names
    // the field.
    target.cancelorder_layout = Utils.findRequiredViewAsType(source, R.id.cancelorder_layout, "field 'cancelorder_layout'", LinearLayout.class);
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.handleBtn, "field 'handleBtn' and method 'onViewClicked'");
    target.handleBtn = Utils.castView(view, R.id.handleBtn, "field 'handleBtn'", Button.class);
    handleView = view;
    // The debouncing listener ignores further clicks until it re-enables on the next main-thread
    // pass, so a fast double tap on handleBtn submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeRb, "field 'agreeRb' and method 'onViewClicked'");
    target.agreeRb = Utils.castView(view, R.id.agreeRb, "field 'agreeRb'", RadioButton.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noagreeRb, "field 'noagreeRb' and method 'onViewClicked'");
    target.noagreeRb = Utils.castView(view, R.id.noagreeRb, "field 'noagreeRb'", RadioButton.class);
    noagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOrderAuditActivity target = this.target;
    // Calling unbind a second time reaches here with target already null, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelorder_layout = null;
    target.suggestionsEt = null;
    target.handleBtn = null;
    target.agreeRb = null;
    target.noagreeRb = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    handleView.setOnClickListener(null);
    handleView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    noagreeView.setOnClickListener(null);
    noagreeView = null;
  }
}
