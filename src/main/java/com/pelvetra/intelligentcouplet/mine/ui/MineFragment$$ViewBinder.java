/*
 * Connects a MineFragment to its layout. bind looks up each view by id in the source, casts it to
 * the target field's type and stores it, and attaches click listeners that forward to
 * target.onViewClicked; unbind clears the stored fields again. Binding must happen before the
 * fragment touches any of these fields, and after unbind they are null. Fifteen fields are set,
 * and thirteen ids get the shared click handler, matching the ids listed in MineFragment's click
 * annotation.
 */
package com.pelvetra.intelligentcouplet.mine.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class MineFragment$$ViewBinder<T extends com.pelvetra.intelligentcouplet.mine.ui.MineFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * T is bounded to MineFragment, so the fields written here are the fragment's package-visible
   * fields, reachable from this same package.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each block overwrites it before using it.
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the bound
    // layout, so every id looked up here must exist there.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView checks the view against the field's declared type and reports the same description
    // if it does not match.
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.integralTv, "field 'integralTv'");
    target.integralTv = finder.castView(view, R.id.integralTv, "field 'integralTv'");
    view = finder.findRequiredView(source, R.id.working_hoursTv, "field 'working_hoursTv'");
    target.working_hoursTv = finder.castView(view, R.id.working_hoursTv, "field 'working_hoursTv'");
    // The description names both the field and the click method, so a failed lookup says which
    // binding needed the view.
    view = finder.findRequiredView(source, R.id.clearCacheRL, "field 'clearCacheRL' and method 'onViewClicked'");
    target.clearCacheRL = finder.castView(view, R.id.clearCacheRL, "field 'clearCacheRL'");
    // Every listener forwards to the single onViewClicked, which tells the views apart by id. The
    // debouncing wrapper filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL' and method 'onViewClicked'");
    target.aboutSoftwareRL = finder.castView(view, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userSetting, "field 'userSetting' and method 'onViewClicked'");
    // There is no cast here because the field is declared as a plain View.
    target.userSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl' and method 'onViewClicked'");
    target.probelmFeedbackRl = finder.castView(view, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userRIV, "field 'userRIV' and method 'onViewClicked'");
    target.userRIV = finder.castView(view, R.id.userRIV, "field 'userRIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.usernameTv, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.usernameTv, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.accountTv, "field 'accountTv'");
    target.accountTv = finder.castView(view, R.id.accountTv, "field 'accountTv'");
    view = finder.findRequiredView(source, R.id.msgSettingRL, "field 'msgSettingRL' and method 'onViewClicked'");
    target.msgSettingRL = finder.castView(view, R.id.msgSettingRL, "field 'msgSettingRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_rlt, "field 'updateRlt' and method 'onViewClicked'");
    target.updateRlt = finder.castView(view, R.id.update_rlt, "field 'updateRlt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_audit_certification, "field 'btnAuditCertification' and method 'onViewClicked'");
    target.btnAuditCertification = finder.castView(view, R.id.btn_audit_certification, "field 'btnAuditCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tv_content fills the motionDistance field. The two names differ, and the
    // description quotes the field name.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'motionDistance'");
    target.motionDistance = finder.castView(view, R.id.tv_content, "field 'motionDistance'");
    // Click-only binding: the view gets the handler, but no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.integral_Layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.working_hours_Layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_team, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy_rlt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned, so the fragment stops holding on to its views.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.integralTv = null;
    target.working_hoursTv = null;
    target.clearCacheRL = null;
    target.aboutSoftwareRL = null;
    target.userSetting = null;
    target.probelmFeedbackRl = null;
    target.userRIV = null;
    target.usernameTv = null;
    target.accountTv = null;
    target.msgSettingRL = null;
    target.updateRlt = null;
    target.btnAuditCertification = null;
    target.motionDistance = null;
  }
}
