/*
 * Fills each view field of RegistActivity by looking up its id in the given source view, and
 * unbind clears the same fields again. Each lookup is the required kind, so a missing id stops
 * construction with an exception naming the field, and typed lookups also check the view's class.
 * Unbinding works only once: the stored target is cleared first, so a second call finds it null
 * and throws.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind.
   */
  private RegistActivity target;

  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // Typed lookup, used for fields declared with a concrete widget class such as EditText or
    // Toolbar.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
    target.registBtn = Utils.findRequiredViewAsType(source, R.id.registBtn, "field 'registBtn'", TextView.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    target.labelAgree = Utils.findRequiredViewAsType(source, R.id.label_agree, "field 'labelAgree'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    // Untyped lookup for fields declared as plain View, so no class check is needed.
    target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.btnPwdClear = Utils.findRequiredView(source, R.id.btn_pwd_clear, "field 'btnPwdClear'");
    target.btnCodeClear = Utils.findRequiredView(source, R.id.btn_code_clear, "field 'btnCodeClear'");
    target.layoutStep1 = Utils.findRequiredView(source, R.id.layout_step1, "field 'layoutStep1'");
    target.layoutStep3 = Utils.findRequiredView(source, R.id.layout_step3, "field 'layoutStep3'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'btnAgree'", ImageView.class);
    target.viewAgree = Utils.findRequiredViewAsType(source, R.id.view_agree, "field 'viewAgree'", ViewGroup.class);
    target.llPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llCode = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llPwd = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any field is touched,
    // which marks the binding as cleared.
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.phoneEt = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.registBtn = null;
    target.btnGetCode = null;
    target.labelAgree = null;
    target.btnNext = null;
    target.btnClear = null;
    target.btnPwdClear = null;
    target.btnCodeClear = null;
    target.layoutStep1 = null;
    target.layoutStep3 = null;
    target.toolbar = null;
    target.btnAgree = null;
    target.viewAgree = null;
    target.llPhone = null;
    target.llCode = null;
    target.llPwd = null;
  }
}
