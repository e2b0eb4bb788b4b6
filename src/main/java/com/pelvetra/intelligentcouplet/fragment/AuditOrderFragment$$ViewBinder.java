/*
 * Wires the audit-order list view into an AuditOrderFragment: bind finds the required view with id
 * rv_auditorder, casts it and stores it in mRecycleAuditOrder, and unbind sets that field back to
 * null so the fragment stops holding the view.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class AuditOrderFragment$$ViewBinder<T extends AuditOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_auditorder, "field 'mRecycleAuditOrder'");
    target.mRecycleAuditOrder = finder.castView(view, R.id.rv_auditorder, "field 'mRecycleAuditOrder'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleAuditOrder = null;
  }
}
