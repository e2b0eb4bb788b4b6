/*
 * Connects a SpecialOrderAuditActivity to its views. bind finds each view by resource id in the
 * source, casts it to the field's type and stores it on the target. For handleBtn and the two
 * radio buttons it also installs a debouncing click listener that forwards to
 * target.onViewClicked. unbind clears the same seven fields but leaves the listeners on the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class SpecialOrderAuditActivity$$ViewBinder<T extends SpecialOrderAuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and castView fails on a type mismatch; the
    // quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.cancelorder_layout, "field 'cancelorder_layout'");
    target.cancelorder_layout = finder.castView(view, R.id.cancelorder_layout, "field 'cancelorder_layout'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    view = finder.findRequiredView(source, R.id.handleBtn, "field 'handleBtn' and method 'onViewClicked'");
    target.handleBtn = finder.castView(view, R.id.handleBtn, "field 'handleBtn'");
    // The three listeners are the same and onViewClicked tells them apart only by the clicked
    // view's id. Debouncing drops quick repeat clicks, so a double tap on handleBtn does not send
    // the audit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreeRb, "field 'agreeRb' and method 'onViewClicked'");
    target.agreeRb = finder.castView(view, R.id.agreeRb, "field 'agreeRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noagreeRb, "field 'noagreeRb' and method 'onViewClicked'");
    target.noagreeRb = finder.castView(view, R.id.noagreeRb, "field 'noagreeRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must clear every field that bind sets; a field added to bind but not here keeps its view after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.cancelorder_layout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.suggestionsEt = null;
    target.handleBtn = null;
    target.agreeRb = null;
    target.noagreeRb = null;
  }
}
