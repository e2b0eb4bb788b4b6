/*
 * Assigns PersonalSettingsActivity's two switches, its receive-time row and its label from the
 * inflated layout by ID, and throws if any of them is missing. unbind sets those fields back to
 * null. No click listeners are attached here, because the activity sets its own in
 * setImmersiveFlags.
 */
package com.pelvetra.intelligentcouplet.mine.ui.personalsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.SwitchButton;

public class PersonalSettingsActivity_ViewBinding implements Unbinder {
  private PersonalSettingsActivity target;

  public PersonalSettingsActivity_ViewBinding(PersonalSettingsActivity target, View source) {
    this.target = target;

    target.togglebutton_in = Utils.findRequiredViewAsType(source, R.id.togglebutton_in, "field 'togglebutton_in'", SwitchButton.class);
    target.togglebutton_sys = Utils.findRequiredViewAsType(source, R.id.togglebutton_sys, "field 'togglebutton_sys'", SwitchButton.class);
    target.msgReceiveLayout = Utils.findRequiredView(source, R.id.msgLy_receive, "field 'msgReceiveLayout'");
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalSettingsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.togglebutton_in = null;
    target.togglebutton_sys = null;
    target.msgReceiveLayout = null;
    target.tvReceiveTime = null;
  }
}
