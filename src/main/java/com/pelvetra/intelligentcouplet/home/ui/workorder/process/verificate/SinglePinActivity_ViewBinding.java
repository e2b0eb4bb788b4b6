/*
 * Wires SinglePinActivity's layout to its fields and click handlers, then undoes that wiring on
 * request. The constructor looks up each view in source by id and stores it in the activity's
 * field. For six clickable views it also installs a debounced listener: the four rating layouts
 * and selectPic call onViewClicked, and the commit button calls onViewClicked1. Those six views
 * are also kept in this object's own fields, because unbind needs them to detach the listeners
 * after the activity's fields are cleared. unbind may run once per instance, and a second call
 * throws.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.verificate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SinglePinActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. unbind sets it to null, and that null is how a repeat unbind
   * is detected.
   */
  private SinglePinActivity target;

  /**
   * Held only so unbind can remove its click listener; the other five View fields below are kept
   * for the same reason.
   */
  private View verySatisfactionLayoutView;

  private View noSatisfactionLayoutView;

  private View satisfactionLayoutView;

  private View generalLayoutView;

  private View commitBtnView;

  /**
   * selectPic has no activity field, so this is the only reference to it that either object keeps.
   */
  private View selectPicView;

  /**
   * target is final because the anonymous listeners capture it. A missing id or a view of the
   * wrong type makes construction fail, and the quoted description names what was expected.
   */
  public SinglePinActivity_ViewBinding(final SinglePinActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, since that view is needed both for the cast
    // into the activity field and for attaching the listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.verySatisfactionIv = Utils.findRequiredViewAsType(source, R.id.verySatisfactionIv, "field 'verySatisfactionIv'", ImageView.class);
    target.noSatisfactionIv = Utils.findRequiredViewAsType(source, R.id.noSatisfactionIv, "field 'noSatisfactionIv'", ImageView.class);
    target.satisfactionIv = Utils.findRequiredViewAsType(source, R.id.satisfactionIv, "field 'satisfactionIv'", ImageView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.generalIv, "field 'generalIv'", ImageView.class);
    target.verySatisfactionTv = Utils.findRequiredViewAsType(source, R.id.verySatisfactionTv, "field 'verySatisfactionTv'", TextView.class);
    target.noSatisfactionTv = Utils.findRequiredViewAsType(source, R.id.noSatisfactionTv, "field 'noSatisfactionTv'", TextView.class);
    target.satisfactionTv = Utils.findRequiredViewAsType(source, R.id.satisfactionTv, "field 'satisfactionTv'", TextView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.generalTv, "field 'generalTv'", TextView.class);
    target.verySatisfactionIv_point = Utils.findRequiredViewAsType(source, R.id.verySatisfactionIv_point, "field 'verySatisfactionIv_point'", ImageView.class);
    target.noSatisfactionIv_point = Utils.findRequiredViewAsType(source, R.id.noSatisfactionIv_point, "field 'noSatisfactionIv_point'", ImageView.class);
    target.satisfactionIv_point = Utils.findRequiredViewAsType(source, R.id.satisfactionIv_point, "field 'satisfactionIv_point'", ImageView.class);
    target.generalIv_point = Utils.findRequiredViewAsType(source, R.id.generalIv_point, "field 'generalIv_point'", ImageView.class);
    // The description names both the field and the handler, so a failed lookup reports everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.verySatisfactionLL, "field 'verySatisfactionLL' and method 'onViewClicked'");
    target.verySatisfactionLL = Utils.castView(view, R.id.verySatisfactionLL, "field 'verySatisfactionLL'", LinearLayout.class);
    verySatisfactionLayoutView = view;
    // Debouncing keeps a fast double tap from invoking the handler twice in a row. The tapped view
    // is passed on, and it is the only thing that differs between the calls from these four
    // layouts and selectPic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noSatisfactionLL, "field 'noSatisfactionLL' and method 'onViewClicked'");
    target.noSatisfactionLL = Utils.castView(view, R.id.noSatisfactionLL, "field 'noSatisfactionLL'", LinearLayout.class);
    noSatisfactionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.satisfactionLL, "field 'satisfactionLL' and method 'onViewClicked'");
    target.satisfactionLL = Utils.castView(view, R.id.satisfactionLL, "field 'satisfactionLL'", LinearLayout.class);
    satisfactionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generalLL, "field 'generalLL' and method 'onViewClicked'");
    target.generalLL = Utils.castView(view, R.id.generalLL, "field 'generalLL'", LinearLayout.class);
    generalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    target.speedRb = Utils.findRequiredViewAsType(source, R.id.speedRb, "field 'speedRb'", RatingBar.class);
    target.qualityRb = Utils.findRequiredViewAsType(source, R.id.qualityRb, "field 'qualityRb'", RatingBar.class);
    target.selectPicRv = Utils.findRequiredViewAsType(source, R.id.selectPicRv, "field 'selectPicRv'", RecyclerView.class);
    // The commit button goes to onViewClicked1, a handler separate from the one used by the rating
    // layouts and the picture picker.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // Bound for its click only: the view is found but never cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.selectPic, "method 'onViewClicked'");
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SinglePinActivity target = this.target;
    // Throwing here stops a second pass from calling setOnClickListener on the view fields that
    // the first pass already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as unbound even if a later step fails.
    this.target = null;

    // Nulling the activity's view references lets the view tree be released while the activity
    // object lives on.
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

    // Without removing these, the anonymous listeners would keep referring to the activity through
    // the captured target.
    verySatisfactionLayoutView.setOnClickListener(null);
    verySatisfactionLayoutView = null;
    noSatisfactionLayoutView.setOnClickListener(null);
    noSatisfactionLayoutView = null;
    satisfactionLayoutView.setOnClickListener(null);
    satisfactionLayoutView = null;
    generalLayoutView.setOnClickListener(null);
    generalLayoutView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
  }
}
