/*
 * Connects SelectionDepartmentDialog to its layout views. The constructor fills the dialog's view
 * fields and routes Cancel and Confirm clicks to onViewClicked; unbind clears them again and may
 * run only once.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SelectionDepartmentDialog_ViewBinding implements Unbinder {
  private SelectionDepartmentDialog target;

  private View viewCancel;

  private View viewConfirm;

  public SelectionDepartmentDialog_ViewBinding(final SelectionDepartmentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has the wrong type;
    // the quoted text names the member in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Confirm has no field in the dialog, so its view is kept only here, where unbind removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectionDepartmentDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.btnCancel = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
