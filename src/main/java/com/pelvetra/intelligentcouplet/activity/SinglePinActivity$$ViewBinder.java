/*
 * Wires a SinglePinActivity to its inflated layout. bind looks up each widget by resource id,
 * stores it in the matching activity field, and attaches click listeners that forward to
 * onViewClicked or onViewClicked1. unbind clears those fields again. bind has to run once the
 * layout exists and before any field is read. The activity's fields cannot be private because the
 * binder assigns them directly from the same package.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * Typed on T, so it also accepts subclasses of SinglePinActivity. Every lookup goes through the
 * ButterKnife Finder passed in, and source is whatever root that Finder searches.
 */
public class SinglePinActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.SinglePinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one scratch variable is overwritten by each lookup, so every setOnClickListener call
    // must come right after the lookup it belongs to.
    View view;
    // findRequiredView throws with the description string when the id is absent. A layout missing
    // any of these ids therefore stops binding at that point, and every later field stays unset.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView checks the found view against the field type and reports a mismatch with the same
    // description. For example, it fails if the layout declares toolbar_title as something other
    // than a TextView.
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.verySatisfactionIv, "field 'verySatisfactionIv'");
    target.verySatisfactionIv = (ImageView) finder.castView(view, R.id.verySatisfactionIv, "field 'verySatisfactionIv'");
    view = (View) finder.findRequiredView(source, R.id.noSatisfactionIv, "field 'noSatisfactionIv'");
    target.noSatisfactionIv = (ImageView) finder.castView(view, R.id.noSatisfactionIv, "field 'noSatisfactionIv'");
    view = (View) finder.findRequiredView(source, R.id.satisfactionIv, "field 'satisfactionIv'");
    target.satisfactionIv = (ImageView) finder.castView(view, R.id.satisfactionIv, "field 'satisfactionIv'");
    view = (View) finder.findRequiredView(source, R.id.generalIv, "field 'generalIv'");
    target.generalIv = (ImageView) finder.castView(view, R.id.generalIv, "field 'generalIv'");
    view = (View) finder.findRequiredView(source, R.id.verySatisfactionTv, "field 'verySatisfactionTv'");
    target.verySatisfactionTv = (TextView) finder.castView(view, R.id.verySatisfactionTv, "field 'verySatisfactionTv'");
    view = (View) finder.findRequiredView(source, R.id.noSatisfactionTv, "field 'noSatisfactionTv'");
    target.noSatisfactionTv = (TextView) finder.castView(view, R.id.noSatisfactionTv, "field 'noSatisfactionTv'");
    view = (View) finder.findRequiredView(source, R.id.satisfactionTv, "field 'satisfactionTv'");
    target.satisfactionTv = (TextView) finder.castView(view, R.id.satisfactionTv, "field 'satisfactionTv'");
    view = (View) finder.findRequiredView(source, R.id.generalTv, "field 'generalTv'");
    target.generalTv = (TextView) finder.castView(view, R.id.generalTv, "field 'generalTv'");
    // These four _point image views are the selection dots that SinglePinActivity switches between
    // VISIBLE and GONE.
    view = (View) finder.findRequiredView(source, R.id.verySatisfactionIv_point, "field 'verySatisfactionIv_point'");
    target.verySatisfactionIv_point = (ImageView) finder.castView(view, R.id.verySatisfactionIv_point, "field 'verySatisfactionIv_point'");
    view = (View) finder.findRequiredView(source, R.id.noSatisfactionIv_point, "field 'noSatisfactionIv_point'");
    target.noSatisfactionIv_point = (ImageView) finder.castView(view, R.id.noSatisfactionIv_point, "field 'noSatisfactionIv_point'");
    view = (View) finder.findRequiredView(source, R.id.satisfactionIv_point, "field 'satisfactionIv_point'");
    target.satisfactionIv_point = (ImageView) finder.castView(view, R.id.satisfactionIv_point, "field 'satisfactionIv_point'");
    view = (View) finder.findRequiredView(source, R.id.generalIv_point, "field 'generalIv_point'");
    target.generalIv_point = (ImageView) finder.castView(view, R.id.generalIv_point, "field 'generalIv_point'");
    // The description names both a field and a method because this view is used twice: it is
    // stored in verySatisfactionLL and it is the click source for onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.verySatisfactionLL, "field 'verySatisfactionLL' and method 'onViewClicked'");
    target.verySatisfactionLL = (LinearLayout) finder.castView(view, R.id.verySatisfactionLL, "field 'verySatisfactionLL'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previously
    // accepted click has been re-enabled on the main thread. A fast double tap therefore does not
    // run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view itself, so onViewClicked can tell the four option rows and
          // selectPic apart by id.
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.noSatisfactionLL, "field 'noSatisfactionLL' and method 'onViewClicked'");
    target.noSatisfactionLL = (LinearLayout) finder.castView(view, R.id.noSatisfactionLL, "field 'noSatisfactionLL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.satisfactionLL, "field 'satisfactionLL' and method 'onViewClicked'");
    target.satisfactionLL = (LinearLayout) finder.castView(view, R.id.satisfactionLL, "field 'satisfactionLL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.generalLL, "field 'generalLL' and method 'onViewClicked'");
    target.generalLL = (LinearLayout) finder.castView(view, R.id.generalLL, "field 'generalLL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These are plain field bindings with no listener. The two rating bars get their change
    // listeners from SinglePinActivity.initView instead.
    view = (View) finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = (EditText) finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    view = (View) finder.findRequiredView(source, R.id.speedRb, "field 'speedRb'");
    target.speedRb = (RatingBar) finder.castView(view, R.id.speedRb, "field 'speedRb'");
    view = (View) finder.findRequiredView(source, R.id.qualityRb, "field 'qualityRb'");
    target.qualityRb = (RatingBar) finder.castView(view, R.id.qualityRb, "field 'qualityRb'");
    view = (View) finder.findRequiredView(source, R.id.selectPicRv, "field 'selectPicRv'");
    target.selectPicRv = (RecyclerView) finder.castView(view, R.id.selectPicRv, "field 'selectPicRv'");
    // The commit button is routed to onViewClicked1, not onViewClicked, which keeps submission
    // apart from the option and picture handlers.
    view = (View) finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
    target.commitBtn = (Button) finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked1(p0);
        }
      });
    // selectPic has no field, only a click listener, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.selectPic, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, so the activity stops holding view references. The listeners
   * attached in bind stay on their views and still capture target.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.verySatisfactionIv = null;
    target.noSatisfactionIv = null;
    target.satisfactionIv = null;
    target.generalIv = null;
    target.verySatisfactionTv = null;
    target.noSatisfactionTv = null;
    target.satisfactionTv = null;
    target.generalTv = null;
    target.verySatisfactionIv_point = null;
    target.noSatisfactionIv_point = null;
    target.satisfactionIv_point = null;
    target.generalIv_point = null;
    target.verySatisfactionLL = null;
    target.noSatisfactionLL = null;
    target.satisfactionLL = null;
    target.generalLL = null;
    target.suggestionsEt = null;
    target.speedRb = null;
    target.qualityRb = null;
    target.selectPicRv = null;
    target.commitBtn = null;
  }
}
