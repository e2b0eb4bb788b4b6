/*
 * Connects the fields of ResetActivity2 to views under a given layout root, and clears them again.
 * The constructor looks up each id under source and stores the view in the matching field, casting
 * it to EditText, TextView, Toolbar or VerificationCodeView where the field type needs that.
 * unbind nulls the same fields. An instance serves one target and can be unbound once.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.verificationcodeview.VerificationCodeView;

public class ResetActivity2_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which marks this binder as spent.
     */
    private ResetActivity2 target;

    public ResetActivity2_ViewBinding(ResetActivity2 target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is missing under
        // source or the view is not of the requested type.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
        target.pwdNewEt = Utils.findRequiredViewAsType(source, R.id.pwdNewEt, "field 'pwdNewEt'", EditText.class);
        target.layoutStep1 = Utils.findRequiredView(source, R.id.layout_step1, "field 'layoutStep1'");
        target.layoutStep2 = Utils.findRequiredView(source, R.id.layout_step2, "field 'layoutStep2'");
        target.layoutStep3 = Utils.findRequiredView(source, R.id.layout_step3, "field 'layoutStep3'");
        target.btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
        target.simCodeTv = Utils.findRequiredViewAsType(source, R.id.simCodeTv, "field 'simCodeTv'", TextView.class);
        target.resetBtn3 = Utils.findRequiredViewAsType(source, R.id.resetBtn3, "field 'resetBtn3'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field name need not match the id: title is bound from toolbar_title, and codeView
        // below from simCodeEt.
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.btnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
        target.btnPwdClear = Utils.findRequiredView(source, R.id.btn_pwd_clear, "field 'btnPwdClear'");
        target.btnPwdNewClear = Utils.findRequiredView(source, R.id.btn_pwd_new_clear, "field 'btnPwdNewClear'");
        target.llPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
        target.llPwd = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd'");
        target.llPwdNew = Utils.findRequiredView(source, R.id.ll_pwd_new, "field 'llPwdNew'");
        target.codeView = Utils.findRequiredViewAsType(source, R.id.simCodeEt, "field 'codeView'", VerificationCodeView.class);
        target.phoneHintTV = Utils.findRequiredViewAsType(source, R.id.phone_hintId, "field 'phoneHintTV'", TextView.class);
    }

    @Override
    public void unbind() {
        ResetActivity2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the activity's views be released even if this binder
        // object stays alive.
        target.phoneEt = null;
        target.pwdEt = null;
        target.pwdNewEt = null;
        target.layoutStep1 = null;
        target.layoutStep2 = null;
        target.layoutStep3 = null;
        target.btnNext = null;
        target.simCodeTv = null;
        target.resetBtn3 = null;
        target.toolbar = null;
        target.title = null;
        target.btnClear = null;
        target.btnPwdClear = null;
        target.btnPwdNewClear = null;
        target.llPhone = null;
        target.llPwd = null;
        target.llPwdNew = null;
        target.codeView = null;
        target.phoneHintTV = null;
    }
}
