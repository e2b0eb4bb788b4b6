/*
 * Looks up each view the points-detail screen needs by its resource id and stores it, cast to the
 * field's type, on the target activity. unbind clears those same six fields. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field for later code to trip on.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class IntegralInfoActivity$$ViewBinder<T extends IntegralInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the finder's error message when the lookup or the cast
    // fails, so it names the target field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.tabLayout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.integralInfoTv, "field 'integralInfoTv'");
    target.integralInfoTv = finder.castView(view, R.id.integralInfoTv, "field 'integralInfoTv'");
    view = finder.findRequiredView(source, R.id.onlineInfoTv, "field 'onlineInfoTv'");
    target.onlineInfoTv = finder.castView(view, R.id.onlineInfoTv, "field 'onlineInfoTv'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the activity no longer holds the views after unbinding; none
    // of these fields may be read afterwards.
    target.toolbar = null;
    target.toolbar_title = null;
    target.tableLayout = null;
    target.viewPager = null;
    target.integralInfoTv = null;
    target.onlineInfoTv = null;
  }
}
