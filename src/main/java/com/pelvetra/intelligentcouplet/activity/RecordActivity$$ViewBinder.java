/*
 * Wires RecordActivity's view fields to layout views and sends clicks on the confirm, down and
 * revoke icons to its onViewClicked. bind looks up each required view in source by id, casts it to
 * the field's type and assigns it to target. unbind clears the same six fields to null. bind has
 * to run before the activity touches these fields, because initView uses them directly.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.CaptureView.CaptureButton;
import com.pelvetra.intelligentcouplet.ui.CaptureView.RippleLayout;
import com.pelvetra.intelligentcouplet.ui.ChronometerView;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener call below relies on it still
    // holding the view that was just cast.
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.capture_View, "field 'captureView'");
    target.captureView = finder.castView(view, R.id.capture_View, "field 'captureView'");
    view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
    target.timer = finder.castView(view, R.id.timer, "field 'timer'");
    view = finder.findRequiredView(source, R.id.ripple_layout, "field 'rippleLayout'");
    target.rippleLayout = finder.castView(view, R.id.ripple_layout, "field 'rippleLayout'");
    view = finder.findRequiredView(source, R.id.iv_audio_confirm, "field 'ivConfirm' and method 'onViewClicked'");
    target.ivConfirm = finder.castView(view, R.id.iv_audio_confirm, "field 'ivConfirm'");
    // All three icons share onViewClicked, which tells them apart by view id. The debouncing
    // wrapper filters extra clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_revoke, "field 'ivRevoke' and method 'onViewClicked'");
    target.ivRevoke = finder.castView(view, R.id.iv_revoke, "field 'ivRevoke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above; the click listeners set on those views are not removed here.
    target.captureView = null;
    target.timer = null;
    target.rippleLayout = null;
    target.ivConfirm = null;
    target.ivDown = null;
    target.ivRevoke = null;
  }
}
