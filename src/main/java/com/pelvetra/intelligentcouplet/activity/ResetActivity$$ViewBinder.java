/*
 * Connects the password-reset layout to the view fields of ResetActivity. bind looks up each
 * required view by id in the given source, casts it to the field's type and stores it. unbind sets
 * the same eight fields back to null so the target no longer holds the views. The description
 * strings only label the field in ButterKnife's error message when a required view is missing.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class ResetActivity$$ViewBinder<T extends ResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.simCodeEt, "field 'simCodeEt'");
    target.simCodeEt = finder.castView(view, R.id.simCodeEt, "field 'simCodeEt'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.aginPwdEt, "field 'aginPwdEt'");
    target.aginPwdEt = finder.castView(view, R.id.aginPwdEt, "field 'aginPwdEt'");
    view = finder.findRequiredView(source, R.id.updateBtn, "field 'updateBtn'");
    target.updateBtn = finder.castView(view, R.id.updateBtn, "field 'updateBtn'");
    view = finder.findRequiredView(source, R.id.simCodeTv, "field 'simCodeTv'");
    target.simCodeTv = finder.castView(view, R.id.simCodeTv, "field 'simCodeTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The toolbar_title id fills the field named title, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
  }

  /**
   * Must clear exactly the fields assigned in bind; a field added to one method needs the matching
   * line in the other.
   */
  @Override public void unbind(T target) {
    target.phoneEt = null;
    target.simCodeEt = null;
    target.pwdEt = null;
    target.aginPwdEt = null;
    target.updateBtn = null;
    target.simCodeTv = null;
    target.toolbar = null;
    target.title = null;
  }
}
