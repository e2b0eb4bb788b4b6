/*
 * Attaches MyTeamWorKOrderActivity's views to its fields and routes taps on its two tab buttons to
 * onViewClicked. bind looks up each view by id in source and casts it to the field type. The two
 * divider fields are typed as plain View, so they take the found view directly. unbind nulls every
 * field so the activity no longer holds its views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class MyTeamWorKOrderActivity$$ViewBinder<T extends MyTeamWorKOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The quoted text names both the field and the click method; it appears in the error raised
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.teamOrderBtn, "field 'teamOrderBtn' and method 'onViewClicked'");
    target.teamOrderBtn = finder.castView(view, R.id.teamOrderBtn, "field 'teamOrderBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The DebouncingOnClickListener drops clicks that arrive before it re-enables itself after
      // the previous one, so a fast double tap gives one reload. Both buttons call the same
      // onViewClicked, which tells them apart by view id.
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teamMatterBtn, "field 'teamMatterBtn' and method 'onViewClicked'");
    target.teamMatterBtn = finder.castView(view, R.id.teamMatterBtn, "field 'teamMatterBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_layout, "field 'fragLayout'");
    target.fragLayout = finder.castView(view, R.id.frag_layout, "field 'fragLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.countTv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.countTv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.divider_msg, "field 'divider_msg'");
    target.divider_msg = view;
    view = finder.findRequiredView(source, R.id.divider_broad, "field 'divider_broad'");
    target.divider_broad = view;
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.teamOrderBtn = null;
    target.teamMatterBtn = null;
    target.fragLayout = null;
    target.recyclerView = null;
    target.countTv = null;
    target.divider_msg = null;
    target.divider_broad = null;
  }
}
