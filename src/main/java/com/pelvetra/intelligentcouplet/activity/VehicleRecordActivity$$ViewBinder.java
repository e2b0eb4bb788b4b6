/*
 * Connects VehicleRecordActivity's annotated fields and its click handler to the views of its
 * layout. bind looks up each id in source through the Finder, casts the view into the matching
 * target field, and attaches debounced click listeners that all forward to the one
 * target.onViewClicked method, which then branches on the view id. unbind clears the view fields
 * so the activity stops holding them, while the listeners stay attached to the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.widget.ImageSelectLayout;
import com.parkingwang.keyboard.view.InputView;
import com.roundview.RoundRelativeLayout;
import com.roundview.RoundTextView;

// Generated code from Butter Knife. Do not modify!
public class VehicleRecordActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.VehicleRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from source,
   * so every id listed here must exist in the inflated layout; castView then checks the view
   * against the field's declared type and names that field if the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.linear_layout, "field 'linearLayout'");
    view = (View) finder.findRequiredView(source, R.id.input_view, "field 'mInputView'");
    target.mInputView = (InputView) finder.castView(view, R.id.input_view, "field 'mInputView'");
    view = (View) finder.findRequiredView(source, R.id.layout_inputView, "field 'mLayoutInputView'");
    target.mLayoutInputView = (LinearLayout) finder.castView(view, R.id.layout_inputView, "field 'mLayoutInputView'");
    view = (View) finder.findRequiredView(source, R.id.rlayout_round, "field 'mRLayoutRound'");
    target.mRLayoutRound = (RoundRelativeLayout) finder.castView(view, R.id.rlayout_round, "field 'mRLayoutRound'");
    // tv_round is both stored in a field and wired as a click source, so this one lookup serves
    // the cast and the listener that follows.
    view = (View) finder.findRequiredView(source, R.id.tv_round, "field 'mTvRound' and method 'onViewClicked'");
    target.mTvRound = (RoundTextView) finder.castView(view, R.id.tv_round, "field 'mTvRound'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, then passes the clicked view to doClick, and onViewClicked switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_remarks, "field 'etRmarks'");
    target.etRmarks = (EditText) finder.castView(view, R.id.et_remarks, "field 'etRmarks'");
    view = (View) finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = (EditText) finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.rl_image_lift, "field 'mImageLiftLayout'");
    target.mImageLiftLayout = (RelativeLayout) finder.castView(view, R.id.rl_image_lift, "field 'mImageLiftLayout'");
    view = (View) finder.findRequiredView(source, R.id.image_layout, "field 'mImageLayout'");
    target.mImageLayout = (ImageSelectLayout) finder.castView(view, R.id.image_layout, "field 'mImageLayout'");
    // The commit button is likewise a field and a click source; the activity disables it while an
    // upload is pending and enables it again when the result arrives.
    view = (View) finder.findRequiredView(source, R.id.commitBtn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = (Button) finder.castView(view, R.id.commitBtn, "field 'mCommitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_1 through tv_6 are bound only as click sources, with no field; the activity highlights
    // them by walking linearLayout's children and matching their ids.
    view = (View) finder.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_6, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on rl_releaseReason also reach onViewClicked, but its switch has no case for this id,
    // so they end in the default branch.
    view = (View) finder.findRequiredView(source, R.id.rl_releaseReason, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_select_time toggles the time picker through onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.rl_select_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the thirteen fields assigned in bind are cleared here; the click-only views were never
   * stored, so there is nothing to clear for them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.linearLayout = null;
    target.mInputView = null;
    target.mLayoutInputView = null;
    target.mRLayoutRound = null;
    target.mTvRound = null;
    target.etRmarks = null;
    target.mEtNumber = null;
    target.mTvTime = null;
    target.mImageLiftLayout = null;
    target.mImageLayout = null;
    target.mCommitBtn = null;
  }
}
