/*
 * Connects RegistActivity's eleven view fields to its layout views and attaches click handlers to
 * the agreement checkbox and the protocol text. bind finds each required view in source by id,
 * casts it to the field's type and stores it on target. sureCb clicks go to onViewClicked and
 * protocolTv clicks go to onViewClicked2, neither receiving the view. unbind sets all eleven
 * fields back to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.simCodeEt, "field 'simCodeEt'");
    target.simCodeEt = finder.castView(view, R.id.simCodeEt, "field 'simCodeEt'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.aginPwdEt, "field 'aginPwdEt'");
    target.aginPwdEt = finder.castView(view, R.id.aginPwdEt, "field 'aginPwdEt'");
    view = finder.findRequiredView(source, R.id.registBtn, "field 'registBtn'");
    target.registBtn = finder.castView(view, R.id.registBtn, "field 'registBtn'");
    view = finder.findRequiredView(source, R.id.simCodeTv, "field 'simCodeTv'");
    target.simCodeTv = finder.castView(view, R.id.simCodeTv, "field 'simCodeTv'");
    view = finder.findRequiredView(source, R.id.msgTv, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.msgTv, "field 'msgTv'");
    // The description names both the field and the method because this view also carries a click
    // binding.
    view = finder.findRequiredView(source, R.id.sureCb, "field 'sureCb' and method 'onViewClicked'");
    target.sureCb = finder.castView(view, R.id.sureCb, "field 'sureCb'");
    // As a CheckBox, sureCb still toggles its own checked state on each tap. This listener runs
    // onViewClicked alongside that to keep registBtn's enabled state in step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.protocolTv, "field 'protocolTv' and method 'onViewClicked2'");
    target.protocolTv = finder.castView(view, R.id.protocolTv, "field 'protocolTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked2();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The field is called title but binds R.id.toolbar_title; RegistActivity writes the screen
    // heading into it.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field, and the listeners attached during bind stay on their views.
    target.phoneEt = null;
    target.simCodeEt = null;
    target.pwdEt = null;
    target.aginPwdEt = null;
    target.registBtn = null;
    target.simCodeTv = null;
    target.msgTv = null;
    target.sureCb = null;
    target.protocolTv = null;
    target.toolbar = null;
    target.title = null;
  }
}
