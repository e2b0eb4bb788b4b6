/*
 * Wires the bound fields of SelectAreaDialog to views in its layout. The constructor looks up the
 * recycler view, the refresh layout, the search field, the title and both buttons, and fails with
 * the quoted field description if one is missing. Cancel clicks go to onClick through a listener
 * that drops rapid repeat taps. unbind sets each field to null and detaches that listener; a
 * second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectAreaDialog_ViewBinding implements Unbinder {
  private SelectAreaDialog target;

  /**
   * The cancel view is kept here so unbind can still remove its listener after the field has been
   * cleared.
   */
  private View btnCancelView;

  public SelectAreaDialog_ViewBinding(final SelectAreaDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    // One lookup serves both as the btnCancel field and as the click target.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAreaDialog target = this.target;
    // Clearing target right after this check makes every later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.editSearch = null;
    target.tvTitle = null;
    target.btnConfirm = null;
    target.btnCancel = null;

    // The listener is detached so it no longer holds the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
