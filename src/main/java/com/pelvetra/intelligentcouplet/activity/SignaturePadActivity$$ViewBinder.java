/*
 * Wires the signature screen's views into a SignaturePadActivity. bind looks up each required view
 * by resource id, casts it into the matching field, and routes clicks on the clear and save
 * buttons to the activity's one onViewClicked handler. unbind nulls the same five fields, so the
 * activity stops holding those views after teardown.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignaturePadActivity$$ViewBinder<T extends SignaturePadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.signature_pad, "field 'signature_pad'");
    target.signature_pad = finder.castView(view, R.id.signature_pad, "field 'signature_pad'");
    // The clear and save buttons share one handler, which tells them apart by view id. The
    // debouncing listener suppresses rapid repeat clicks, which keeps a double tap on save from
    // starting two uploads at once.
    view = finder.findRequiredView(source, R.id.clear_button, "field 'clear_button' and method 'onViewClicked'");
    target.clear_button = finder.castView(view, R.id.clear_button, "field 'clear_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save_button, "field 'save_button' and method 'onViewClicked'");
    target.save_button = finder.castView(view, R.id.save_button, "field 'save_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any of these fields read by the activity is null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.signature_pad = null;
    target.clear_button = null;
    target.save_button = null;
  }
}
