/*
 * Wires OrderAuditDetailsActivity's fields and click handler to views that ButterKnife's Finder
 * looks up in source. bind finds each required view by resource id and casts it into the target
 * field. It also attaches debouncing click listeners to tv_qualified and tv_failed, and both
 * forward to onViewClicked. unbind clears the six view fields again.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.PLEditText;

public class OrderAuditDetailsActivity$$ViewBinder<T extends OrderAuditDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted description only
    // names the member in that error message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    // recyclerView and recycleview are two different ids: the first goes to mFileRecyclerView,
    // which the activity hands over as its attachment view, and the second goes to mRecyclerView,
    // which shows the details list.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mFileRecyclerView'");
    target.mFileRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mFileRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycleview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_qualified_state, "field 'layoutQualifiedState'");
    target.layoutQualifiedState = finder.castView(view, R.id.llayout_qualified_state, "field 'layoutQualifiedState'");
    view = finder.findRequiredView(source, R.id.tv_qualified, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_failed, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to their views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.suggestionsEt = null;
    target.mFileRecyclerView = null;
    target.mRecyclerView = null;
    target.layoutQualifiedState = null;
  }
}
