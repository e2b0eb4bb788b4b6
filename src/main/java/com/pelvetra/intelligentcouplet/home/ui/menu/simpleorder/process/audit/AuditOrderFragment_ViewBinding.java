/*
 * Assigns the fragment's RecyclerView from rv_auditorder in the given root, throwing if the view
 * is missing or has the wrong type. unbind clears it once and throws IllegalStateException if
 * called again.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.audit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class AuditOrderFragment_ViewBinding implements Unbinder {
  private AuditOrderFragment target;

  public AuditOrderFragment_ViewBinding(AuditOrderFragment target, View source) {
    this.target = target;

    target.mRecycleAuditOrder = Utils.findRequiredViewAsType(source, R.id.rv_auditorder, "field 'mRecycleAuditOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuditOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleAuditOrder = null;
  }
}
