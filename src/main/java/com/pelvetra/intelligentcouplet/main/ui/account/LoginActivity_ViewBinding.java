/*
 * Binds the login screen's views into a LoginActivity instance using ButterKnife helpers, and
 * releases them again. The constructor looks up each view by resource ID under a source view and
 * writes it straight into a field of the activity, so those fields must be reachable from this
 * package. unbind later nulls the same fields. The two calls must pair up: construct once, then
 * unbind once, because a second unbind finds the stored target already cleared and throws.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is set in the constructor and nulled by unbind,
   * and unbind treats a null value as a sign that the bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * Every lookup uses the required variants, so a layout missing any of these IDs fails during
   * construction with a message naming the field, instead of leaving a null field behind.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.smsTab = Utils.findRequiredView(source, R.id.smsTab, "field 'smsTab'");
    // The AsType lookups also cast the found view to the given class, so a view of a different
    // type under that ID fails here rather than at first use. The plain lookups keep the result as
    // a View.
    target.smsTabText = Utils.findRequiredViewAsType(source, R.id.smsTabText, "field 'smsTabText'", TextView.class);
    target.smsTabBar = Utils.findRequiredView(source, R.id.smsTabBar, "field 'smsTabBar'");
    target.pwdTab = Utils.findRequiredView(source, R.id.pwdTab, "field 'pwdTab'");
    target.pwdTabText = Utils.findRequiredViewAsType(source, R.id.pwdTabText, "field 'pwdTabText'", TextView.class);
    target.pwdTabBar = Utils.findRequiredView(source, R.id.pwdTabBar, "field 'pwdTabBar'");
    target.layoutPwd = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layoutPwd'");
    target.layoutCode = Utils.findRequiredView(source, R.id.layout_code, "field 'layoutCode'");
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'btnLogin'", TextView.class);
    target.btnNameClear = Utils.findRequiredView(source, R.id.btn_name_clear, "field 'btnNameClear'");
    target.btnNameClear2 = Utils.findRequiredView(source, R.id.btn_name_clear2, "field 'btnNameClear2'");
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.nameEt2 = Utils.findRequiredViewAsType(source, R.id.nameEt2, "field 'nameEt2'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.btnPwdClear = Utils.findRequiredView(source, R.id.btn_pwd_clear, "field 'btnPwdClear'");
    target.btnRigst = Utils.findRequiredView(source, R.id.registBtn, "field 'btnRigst'");
    target.btnFindPwd = Utils.findRequiredView(source, R.id.findPwdBtn, "field 'btnFindPwd'");
    target.btnCodeClear = Utils.findRequiredView(source, R.id.btn_code_clear, "field 'btnCodeClear'");
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    target.llPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone2 = Utils.findRequiredView(source, R.id.ll_phone2, "field 'llPhone2'");
    target.ivPwdState = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state, "field 'ivPwdState'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.bgyIv = Utils.findRequiredViewAsType(source, R.id.bgyIv, "field 'bgyIv'", TextView.class);
    target.topLogoImg = Utils.findRequiredViewAsType(source, R.id.topLogoImg, "field 'topLogoImg'", ImageView.class);
    target.oldLoginTV = Utils.findRequiredViewAsType(source, R.id.oldLoginTV, "field 'oldLoginTV'", TextView.class);
    target.bottomTV = Utils.findRequiredViewAsType(source, R.id.bottomTV, "field 'bottomTV'", TextView.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacyLayout'", ViewGroup.class);
    target.privacyCheck = Utils.findRequiredViewAsType(source, R.id.privacy_check, "field 'privacyCheck'", ImageView.class);
    target.privacyTips = Utils.findRequiredViewAsType(source, R.id.privacy_tips, "field 'privacyTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are released, so
    // any second call sees null and throws instead of clearing the activity again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added there without a matching
    // line here would keep its view referenced after unbind.
    target.backBtn = null;
    target.smsTab = null;
    target.smsTabText = null;
    target.smsTabBar = null;
    target.pwdTab = null;
    target.pwdTabText = null;
    target.pwdTabBar = null;
    target.layoutPwd = null;
    target.layoutCode = null;
    target.btnLogin = null;
    target.btnNameClear = null;
    target.btnNameClear2 = null;
    target.nameEt = null;
    target.nameEt2 = null;
    target.pwdEt = null;
    target.codeEt = null;
    target.btnPwdClear = null;
    target.btnRigst = null;
    target.btnFindPwd = null;
    target.btnCodeClear = null;
    target.btnGetCode = null;
    target.llPhone = null;
    target.llPhone2 = null;
    target.ivPwdState = null;
    target.scrollView = null;
    target.bgyIv = null;
    target.topLogoImg = null;
    target.oldLoginTV = null;
    target.bottomTV = null;
    target.privacyLayout = null;
    target.privacyCheck = null;
    target.privacyTips = null;
  }
}
