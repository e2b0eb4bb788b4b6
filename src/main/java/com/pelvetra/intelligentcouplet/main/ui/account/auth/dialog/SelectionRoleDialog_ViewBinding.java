/*
 * Connects SelectionRoleDialog's annotated fields and click handler to views in the dialog's
 * layout. The constructor looks up the list, title and cancel button by id and assigns them to the
 * dialog's fields, failing if a view is missing or has the wrong type. Both the cancel and the
 * confirm buttons route clicks to onViewClicked through DebouncingOnClickListener, which drops
 * rapid repeat taps. unbind clears the fields and the listeners again.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SelectionRoleDialog_ViewBinding implements Unbinder {
  private SelectionRoleDialog target;

  private View btnCancelView;
  private View btnConfirmView;

  public SelectionRoleDialog_ViewBinding(SelectionRoleDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Confirm has no field on the dialog; only its click listener is kept here, so unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectionRoleDialog target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.btnCancel = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
