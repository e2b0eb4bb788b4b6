/*
 * Binds the password-change screen's toolbar, title, three password inputs and submit button to
 * the activity's fields, and sends submit clicks to its onViewClicked method. bind must run after
 * the layout is inflated; unbind clears the same six fields.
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

public class ModifyPasswordActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given description if the id is absent from the inflated layout. A
    // missing view therefore surfaces at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.oldPswET, "field 'oldPswET'");
    target.oldPswET = finder.castView(view, R.id.oldPswET, "field 'oldPswET'");
    view = finder.findRequiredView(source, R.id.newPswET, "field 'newPswET'");
    target.newPswET = finder.castView(view, R.id.newPswET, "field 'newPswET'");
    view = finder.findRequiredView(source, R.id.newPswtooET, "field 'newPswtooET'");
    target.newPswtooET = finder.castView(view, R.id.newPswtooET, "field 'newPswtooET'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    // The debouncing listener drops clicks that follow too closely on an accepted one, so a quick
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener set on the submit button stays attached
    // to that view.
    target.toolbar = null;
    target.toolbar_title = null;
    target.oldPswET = null;
    target.newPswET = null;
    target.newPswtooET = null;
    target.submitBtn = null;
  }
}
