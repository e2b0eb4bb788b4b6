/*
 * Binds the profile screen's toolbar, avatar, two action buttons and twelve detail views into the
 * fields of a CheckPersonDataActivity, then clears them again. bind looks up each view in the
 * source by its layout id, casts it to the field's type and assigns it. The two button views also
 * get click listeners that forward to the activity's single onViewClicked handler. unbind must
 * come after bind and sets every field bind filled back to null, so the activity stops holding the
 * view tree.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckPersonDataActivity$$ViewBinder<T extends CheckPersonDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if its id is absent
   * from the source, so every view listed here must exist in the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view variable is reused for every lookup, so each cast must follow its own find
    // before the next find replaces it.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The layout id headClv fills the field personIv; the description text names the field, not
    // the id, so errors point at the Java side.
    view = finder.findRequiredView(source, R.id.headClv, "field 'personIv'");
    target.personIv = finder.castView(view, R.id.headClv, "field 'personIv'");
    // The description mentions both the field and onViewClicked because a missing frozenBtn breaks
    // the field binding and the click binding alike.
    view = finder.findRequiredView(source, R.id.frozenBtn, "field 'frozenBtn' and method 'onViewClicked'");
    target.frozenBtn = finder.castView(view, R.id.frozenBtn, "field 'frozenBtn'");
    // The debouncing listener drops repeated clicks that arrive too fast, which limits duplicate
    // freeze requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // thawBtn shares onViewClicked with frozenBtn, and the handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.thawBtn, "field 'thawBtn' and method 'onViewClicked'");
    target.thawBtn = finder.castView(view, R.id.thawBtn, "field 'thawBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountTv, "field 'accountTv'");
    target.accountTv = finder.castView(view, R.id.accountTv, "field 'accountTv'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.sexImg, "field 'sexImg'");
    target.sexImg = finder.castView(view, R.id.sexImg, "field 'sexImg'");
    view = finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.numberTv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.projectTv, "field 'projectTv'");
    target.projectTv = finder.castView(view, R.id.projectTv, "field 'projectTv'");
    view = finder.findRequiredView(source, R.id.roleTv, "field 'roleTv'");
    target.roleTv = finder.castView(view, R.id.roleTv, "field 'roleTv'");
    view = finder.findRequiredView(source, R.id.workTimeTv, "field 'workTimeTv'");
    target.workTimeTv = finder.castView(view, R.id.workTimeTv, "field 'workTimeTv'");
    // The field keeps the layout id's leading capital, CurrentMonthworkTimeTv, so both names must
    // change together.
    view = finder.findRequiredView(source, R.id.CurrentMonthworkTimeTv, "field 'CurrentMonthworkTimeTv'");
    target.CurrentMonthworkTimeTv = finder.castView(view, R.id.CurrentMonthworkTimeTv, "field 'CurrentMonthworkTimeTv'");
    view = finder.findRequiredView(source, R.id.integralTv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.integralTv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.onlineTv, "field 'onlineTv'");
    target.onlineTv = finder.castView(view, R.id.onlineTv, "field 'onlineTv'");
    view = finder.findRequiredView(source, R.id.statusTv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.statusTv, "field 'statusTv'");
  }

  /**
   * Listeners set in bind stay on the views, and only the activity's references are dropped, so a
   * late click after unbind would still reach onViewClicked.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.personIv = null;
    target.frozenBtn = null;
    target.thawBtn = null;
    target.accountTv = null;
    target.nameTv = null;
    target.sexImg = null;
    target.numberTv = null;
    target.projectTv = null;
    target.roleTv = null;
    target.workTimeTv = null;
    target.CurrentMonthworkTimeTv = null;
    target.integralTv = null;
    target.onlineTv = null;
    target.statusTv = null;
  }
}
