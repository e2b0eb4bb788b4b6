/*
 * Connects a SelectSkillDialog to the views of its content layout. On construction it fills the
 * dialog's list, refresh, search, title and button fields from the root view. Both buttons are
 * routed to the dialog's onClick, which switches on the view id. unbind clears those fields and
 * listeners and refuses to run a second time.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectSkillDialog_ViewBinding implements Unbinder {
  private SelectSkillDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public SelectSkillDialog_ViewBinding(SelectSkillDialog target, View source) {
    this.target = target;

    // The description string appears in the exception thrown when the id is missing or the view is
    // not the expected class, so a layout edit that drops a view fails here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    // A separate reference is held because unbind clears the dialog's btnCancel field before it
    // removes the listener from this view.
    btnCancelView = view;
    // Through the debouncing wrapper, a second tap that lands before the first one's re-enable has
    // run on the main thread is ignored, which keeps onClick from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSkillDialog target = this.target;
    // The binding can be used once: unbind first takes target and sets it to null, so any later
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.editSearch = null;
    target.tvTitle = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
