/*
 * Connects the seven view fields of KnowledgeFragment to their layout ids and releases them in
 * unbind. Each lookup goes through findRequiredView, which fails when the id is absent, and
 * castView then converts the view to the field's declared type. Some field names differ from their
 * ids; for example, mRefreshLayout comes from R.id.refreshLayout.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class KnowledgeFragment$$ViewBinder<T extends KnowledgeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string argument names the field in the error that is reported when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.recycle_head, "field 'recycle_head'");
    target.recycle_head = finder.castView(view, R.id.recycle_head, "field 'recycle_head'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.llayout_search, "field 'llayout_search'");
    target.llayout_search = finder.castView(view, R.id.llayout_search, "field 'llayout_search'");
  }

  /**
   * Nulls every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recycleview = null;
    target.recycle_head = null;
    target.image2 = null;
    target.mRefreshLayout = null;
    target.llayout_search = null;
  }
}
