/*
 * Attaches ModifyBipActivity's UsernameET field to the view with that id, failing through
 * ButterKnife's Utils if the view is missing or is not an EditText. unbind clears the field again,
 * and a second unbind throws because target is nulled on the first.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ModifyBipActivity_ViewBinding implements Unbinder {
  private ModifyBipActivity target;

  public ModifyBipActivity_ViewBinding(ModifyBipActivity target, View source) {
    this.target = target;

    target.UsernameET = Utils.findRequiredViewAsType(source, R.id.UsernameET, "field 'UsernameET'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyBipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UsernameET = null;
  }
}
