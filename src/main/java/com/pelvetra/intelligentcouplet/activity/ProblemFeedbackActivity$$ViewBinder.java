/*
 * Looks up each view of a ProblemFeedbackActivity by resource id in the given source and stores
 * it, cast to the field's type, in the matching field of the target. The four reason buttons and
 * the picture list also get a click listener, and each of those listeners forwards to the target's
 * single onViewClicked. bind must run before any of these fields is read. unbind clears each field
 * that bind set, so the target no longer holds the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class ProblemFeedbackActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.ProblemFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when the id is absent from the source. The quoted
   * text names the field, and the method where there is one, so that error message points at the
   * right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.problemsRgp, "field 'problemsRgp'");
    target.problemsRgp = finder.castView(view, R.id.problemsRgp, "field 'problemsRgp'");
    // The description names both the field and the method because this view gets a listener after
    // the cast as well as being stored.
    view = finder.findRequiredView(source, R.id.usingRbtn, "field 'usingRbtn' and method 'onViewClicked'");
    target.usingRbtn = finder.castView(view, R.id.usingRbtn, "field 'usingRbtn'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled. All five listeners call the same method, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestRbtn, "field 'suggestRbtn' and method 'onViewClicked'");
    target.suggestRbtn = finder.castView(view, R.id.suggestRbtn, "field 'suggestRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountRbtn, "field 'accountRbtn' and method 'onViewClicked'");
    target.accountRbtn = finder.castView(view, R.id.accountRbtn, "field 'accountRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otherRbtn, "field 'otherRbtn' and method 'onViewClicked'");
    target.otherRbtn = finder.castView(view, R.id.otherRbtn, "field 'otherRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    // The picture list is bound as a click target too, so taps on it reach onViewClicked like the
    // reason buttons.
    view = finder.findRequiredView(source, R.id.selectPicRv, "field 'selectPicRv' and method 'onViewClicked'");
    target.selectPicRv = finder.castView(view, R.id.selectPicRv, "field 'selectPicRv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null exactly the nine fields that bind filled, and in the same order.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.problemsRgp = null;
    target.usingRbtn = null;
    target.suggestRbtn = null;
    target.accountRbtn = null;
    target.otherRbtn = null;
    target.suggestionsEt = null;
    target.selectPicRv = null;
  }
}
