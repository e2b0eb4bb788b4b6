/*
 * Connects ModifyIdentityCardActivity to its layout. The constructor looks up identityCardET in
 * the source view and stores it in the activity's field, and unbind clears that field again.
 * unbind works only once: target is nulled first, so a second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ModifyIdentityCardActivity_ViewBinding implements Unbinder {
  private ModifyIdentityCardActivity target;

  public ModifyIdentityCardActivity_ViewBinding(ModifyIdentityCardActivity target, View source) {
    this.target = target;

    // Fails if the view is absent or is not an EditText, and the quoted field name appears in the
    // error.
    target.identityCardET = Utils.findRequiredViewAsType(source, R.id.identityCardET, "field 'identityCardET'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyIdentityCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityCardET = null;
  }
}
