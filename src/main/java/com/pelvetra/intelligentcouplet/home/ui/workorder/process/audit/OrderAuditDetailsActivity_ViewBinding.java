/*
 * Binds four fields of OrderAuditDetailsActivity and sends clicks on tv_qualified and tv_failed to
 * onViewClicked through debouncing listeners. Those two buttons have no field in the activity, so
 * only this binding keeps them, which unbind uses to detach the listeners.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.PLEditText;

public class OrderAuditDetailsActivity_ViewBinding implements Unbinder {
  private OrderAuditDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View qualifiedView;

  private View failedView;

  public OrderAuditDetailsActivity_ViewBinding(final OrderAuditDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", PLEditText.class);
    // The id recyclerView maps to mFileRecyclerView and recycleview to mRecyclerView. Swapping
    // them would swap the attachment list and the details list.
    target.mFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mFileRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutQualifiedState = Utils.findRequiredViewAsType(source, R.id.llayout_qualified_state, "field 'layoutQualifiedState'", LinearLayout.class);
    // findRequiredView throws if the layout lacks this id, even though no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_qualified, "method 'onViewClicked'");
    qualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_failed, "method 'onViewClicked'");
    failedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAuditDetailsActivity target = this.target;
    // Calling unbind twice throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionsEt = null;
    target.mFileRecyclerView = null;
    target.mRecyclerView = null;
    target.layoutQualifiedState = null;

    qualifiedView.setOnClickListener(null);
    qualifiedView = null;
    failedView.setOnClickListener(null);
    failedView = null;
  }
}
