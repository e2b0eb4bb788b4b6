package com.pelvetra.intelligentcouplet.main.ui.debug;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

/**
 * Looks up the four views of DebugSettingActivity by id in the source view and stores them in its
 * fields, then clears those fields on unbind. findRequiredViewAsType fails when an id is missing
 * or the view is of another type, and the description string names the field in that error. unbind
 * may run only once: the second call finds target null and throws.
 */
public class DebugSettingActivity_ViewBinding implements Unbinder {
  private DebugSettingActivity target;

  public DebugSettingActivity_ViewBinding(DebugSettingActivity target, View source) {
    this.target = target;

    target.openWebViewDebug = Utils.findRequiredViewAsType(source, R.id.openWebViewDebug, "field 'openWebViewDebug'", CheckBox.class);
    target.openWebViewCache = Utils.findRequiredViewAsType(source, R.id.openWebViewCache, "field 'openWebViewCache'", CheckBox.class);
    target.editTextH5 = Utils.findRequiredViewAsType(source, R.id.edit_h5, "field 'editTextH5'", EditText.class);
    target.btnH5 = Utils.findRequiredViewAsType(source, R.id.btn_h5, "field 'btnH5'", Button.class);
  }

  @Override
  public void unbind() {
    DebugSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.openWebViewDebug = null;
    target.openWebViewCache = null;
    target.editTextH5 = null;
    target.btnH5 = null;
  }
}
