/*
 * Binds ModifyNameActivity's UsernameET from the source view in the constructor and clears it in
 * unbind. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  public ModifyNameActivity_ViewBinding(ModifyNameActivity target, View source) {
    this.target = target;

    // Throws if the layout has no EditText with this id, naming the field in the message.
    target.UsernameET = Utils.findRequiredViewAsType(source, R.id.UsernameET, "field 'UsernameET'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UsernameET = null;
  }
}
