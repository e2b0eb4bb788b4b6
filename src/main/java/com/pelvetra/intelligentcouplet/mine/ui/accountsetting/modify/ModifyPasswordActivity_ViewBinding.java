/*
 * Wires ModifyPasswordActivity to its layout. The constructor fills the three EditText fields and
 * submitBtn from the source view and attaches a debouncing click listener that forwards to
 * onViewClicked. unbind clears those fields and detaches the listener. It works only once; a
 * second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept so that unbind can still reach the button and remove its listener after the activity's
   * fields are cleared.
   */
  private View submitView;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPswET = Utils.findRequiredViewAsType(source, R.id.oldPswET, "field 'oldPswET'", EditText.class);
    target.newPswET = Utils.findRequiredViewAsType(source, R.id.newPswET, "field 'newPswET'", EditText.class);
    target.newPswtooET = Utils.findRequiredViewAsType(source, R.id.newPswtooET, "field 'newPswtooET'", EditText.class);
    // Looked up as a plain View first, so one reference serves both the typed cast and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitView = view;
    // Drops clicks that come in quick succession after one has been passed on, which limits
    // duplicate password submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPswET = null;
    target.newPswET = null;
    target.newPswtooET = null;
    target.submitBtn = null;

    // Removing the listener stops later clicks from calling into an activity that has been
    // unbound.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
