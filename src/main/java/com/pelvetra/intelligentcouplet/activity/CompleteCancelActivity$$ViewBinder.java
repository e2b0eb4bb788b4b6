/*
 * Wires CompleteCancelActivity's views to its fields and routes their clicks. bind looks up each
 * view by id in the source and casts it into the matching field on the target. Six views get a
 * listener that forwards the clicked view to the target's single onViewClicked handler, which then
 * branches on the view id. unbind clears the view fields once the screen no longer needs them.
 * bind must run after the layout is inflated, or every lookup fails.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class CompleteCancelActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.CompleteCancelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists, and the quoted description names
    // the field or method in that error, so a layout missing any of these ids fails at bind time
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.noTaskBtn, "field 'noTaskBtn' and method 'onViewClicked'");
    target.noTaskBtn = finder.castView(view, R.id.noTaskBtn, "field 'noTaskBtn'");
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking,
    // so a fast double tap, on commit for instance, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notCompleteBtn, "field 'notCompleteBtn' and method 'onViewClicked'");
    target.notCompleteBtn = finder.castView(view, R.id.notCompleteBtn, "field 'notCompleteBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onViewClicked'");
    target.resetBtn = finder.castView(view, R.id.resetBtn, "field 'resetBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otherReasonBtn, "field 'otherReasonBtn' and method 'onViewClicked'");
    target.otherReasonBtn = finder.castView(view, R.id.otherReasonBtn, "field 'otherReasonBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    view = finder.findRequiredView(source, R.id.selectPicRv, "field 'selectPicRv'");
    target.selectPicRv = finder.castView(view, R.id.selectPicRv, "field 'selectPicRv'");
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // selectPic has a click handler but no field in the activity, so it is looked up only to
    // attach the listener and is not stored.
    view = finder.findRequiredView(source, R.id.selectPic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the nine fields bound above; the click listeners set in bind are not removed here and
    // stay on the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.noTaskBtn = null;
    target.notCompleteBtn = null;
    target.resetBtn = null;
    target.otherReasonBtn = null;
    target.suggestionsEt = null;
    target.selectPicRv = null;
    target.commitBtn = null;
  }
}
