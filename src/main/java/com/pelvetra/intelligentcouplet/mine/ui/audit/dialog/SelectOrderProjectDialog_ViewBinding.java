/*
 * Wires the bound fields of SelectOrderProjectDialog to views in its layout. Both buttons are
 * looked up once and used both as fields and as click targets that go to onClick, through
 * listeners that drop rapid repeat taps. Then the recycler view and the title are found; each
 * lookup fails with its quoted description if the view is missing. unbind sets all four fields to
 * null and detaches both listeners; a second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SelectOrderProjectDialog_ViewBinding implements Unbinder {
  private SelectOrderProjectDialog target;

  /**
   * Button views are kept apart from the fields so unbind can remove their listeners.
   */
  private View btnCancelView;

  private View btnConfirmView;

  public SelectOrderProjectDialog_ViewBinding(final SelectOrderProjectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same view variable is reused; the cancel view was already saved in btnCancelView.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The layout's tvTitle view is bound to the titleTV field.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOrderProjectDialog target = this.target;
    // Clearing target right after this check makes every later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnConfirm = null;
    target.mRecyclerView = null;
    target.titleTV = null;

    // Both listeners are detached so neither holds the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
