/*
 * Connects the views of the "my" screen layout to the matching fields of a MyFragment instance and
 * routes their clicks into its single onViewClicked handler. bind runs once per view hierarchy:
 * for each id it finds the view, casts it to the field type, stores it on the target and, for
 * tappable rows, attaches a debounced listener. unbind later drops the stored view references so
 * the fragment no longer holds views it has released.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife view binder for MyFragment; the generic bound lets the same binder serve MyFragment
 * subclasses, because it only touches fields and the handler that MyFragment declares.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if any listed id is absent from the inflated layout,
   * ButterKnife throws with the quoted field or method description instead of leaving a field
   * null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Find first and cast second: castView checks that the found view matches the declared field
    // type. The same descriptive string goes into both calls so either kind of failure names the
    // field involved.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.integral_Layout, "field 'integral_Layout' and method 'onViewClicked'");
    target.integral_Layout = finder.castView(view, R.id.integral_Layout, "field 'integral_Layout'");
    // The debouncing listener ignores a second tap that arrives before the first has been
    // dispatched, so a double tap on a row does not open its screen twice. Each row forwards the
    // clicked view, so onViewClicked can tell rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.working_hours_Layout, "field 'working_hours_Layout' and method 'onViewClicked'");
    target.working_hours_Layout = finder.castView(view, R.id.working_hours_Layout, "field 'working_hours_Layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integralTv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.integralTv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.working_hoursTv, "field 'working_hoursTv'");
    target.working_hoursTv = finder.castView(view, R.id.working_hoursTv, "field 'working_hoursTv'");
    view = finder.findRequiredView(source, R.id.clearCacheRL, "field 'clearCacheRL' and method 'onViewClicked'");
    target.clearCacheRL = finder.castView(view, R.id.clearCacheRL, "field 'clearCacheRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL' and method 'onViewClicked'");
    target.aboutSoftwareRL = finder.castView(view, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userSetting, "field 'userSetting' and method 'onViewClicked'");
    target.userSetting = finder.castView(view, R.id.userSetting, "field 'userSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl' and method 'onViewClicked'");
    target.probelmFeedbackRl = finder.castView(view, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userRIV, "field 'userRIV'");
    target.userRIV = finder.castView(view, R.id.userRIV, "field 'userRIV'");
    view = finder.findRequiredView(source, R.id.usernameTv, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.usernameTv, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.accountTv, "field 'accountTv'");
    target.accountTv = finder.castView(view, R.id.accountTv, "field 'accountTv'");
    view = finder.findRequiredView(source, R.id.personalSettingRL, "field 'personalSettingRL' and method 'onViewClicked'");
    target.personalSettingRL = finder.castView(view, R.id.personalSettingRL, "field 'personalSettingRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_rlt, "field 'updateRlt' and method 'onViewClicked'");
    target.updateRlt = finder.castView(view, R.id.update_rlt, "field 'updateRlt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tv_content fills the field motionDistance; the names differ, so renaming
    // either the id or the field requires changing both lines.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'motionDistance'");
    target.motionDistance = finder.castView(view, R.id.tv_content, "field 'motionDistance'");
    // layout_share has no field, only a click handler, so the result of findRequiredView is used
    // only to attach the listener and nothing is cleared for it in unbind.
    view = finder.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned, in the same order; the listeners already set on the
   * views are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.integral_Layout = null;
    target.working_hours_Layout = null;
    target.integralTv = null;
    target.working_hoursTv = null;
    target.clearCacheRL = null;
    target.aboutSoftwareRL = null;
    target.userSetting = null;
    target.probelmFeedbackRl = null;
    target.userRIV = null;
    target.usernameTv = null;
    target.accountTv = null;
    target.personalSettingRL = null;
    target.updateRlt = null;
    target.motionDistance = null;
  }
}
