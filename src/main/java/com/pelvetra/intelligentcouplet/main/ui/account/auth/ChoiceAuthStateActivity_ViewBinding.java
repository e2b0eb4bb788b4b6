/*
 * Binds the two clickable rows of ChoiceAuthStateActivity. The constructor finds bxLL and sqLL in
 * the source view and assigns them to the activity, and unbind sets both back to null.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ChoiceAuthStateActivity_ViewBinding implements Unbinder {
  private ChoiceAuthStateActivity target;

  public ChoiceAuthStateActivity_ViewBinding(ChoiceAuthStateActivity target, View source) {
    this.target = target;

    target.bxLL = Utils.findRequiredView(source, R.id.bxLL, "field 'bxLL'");
    target.sqLL = Utils.findRequiredView(source, R.id.sqLL, "field 'sqLL'");
  }

  @Override
  public void unbind() {
    ChoiceAuthStateActivity target = this.target;
    // Each binding can be unbound only once. A second call throws, because the target was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bxLL = null;
    target.sqLL = null;
  }
}
