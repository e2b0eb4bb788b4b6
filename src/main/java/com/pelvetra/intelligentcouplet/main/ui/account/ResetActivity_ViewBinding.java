/*
 * Binds the fields of ResetActivity to views under a layout root and clears them on unbind,
 * following the same steps as ResetActivity2_ViewBinding. Its field set differs: it has a code
 * input with its clear button and row, a get-code TextView and an update button, and it binds only
 * step panels 1 and 3.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ResetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private ResetActivity target;

  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    // Typed lookups cast the view to EditText, TextView or Toolbar. When the id is absent or the
    // view has the wrong type, the quoted field name appears in the exception.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    target.updateBtn = Utils.findRequiredView(source, R.id.updateBtn, "field 'updateBtn'");
    target.layoutStep1 = Utils.findRequiredView(source, R.id.layout_step1, "field 'layoutStep1'");
    target.layoutStep3 = Utils.findRequiredView(source, R.id.layout_step3, "field 'layoutStep3'");
    target.btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.btnPwdClear = Utils.findRequiredView(source, R.id.btn_pwd_clear, "field 'btnPwdClear'");
    target.btnCodeClear = Utils.findRequiredView(source, R.id.btn_code_clear, "field 'btnCodeClear'");
    target.llPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llCode = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llPwd = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd'");
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor.
    target.phoneEt = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.btnGetCode = null;
    target.updateBtn = null;
    target.layoutStep1 = null;
    target.layoutStep3 = null;
    target.btnNext = null;
    target.toolbar = null;
    target.title = null;
    target.btnClear = null;
    target.btnPwdClear = null;
    target.btnCodeClear = null;
    target.llPhone = null;
    target.llCode = null;
    target.llPwd = null;
  }
}
