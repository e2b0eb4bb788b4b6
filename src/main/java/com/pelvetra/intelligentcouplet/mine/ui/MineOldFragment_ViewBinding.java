/*
 * Connects a MineOldFragment to its inflated view tree. The constructor looks up each required
 * view by resource id, stores typed references in fifteen fragment fields, and routes clicks from
 * fifteen views to the fragment's single onViewClicked handler through debouncing listeners. The
 * binding keeps its own untyped reference to every clickable view, because the fragment has no
 * field for seven of them and unbind still needs all fifteen to detach their listeners. unbind may
 * run only once after construction; it nulls the fragment fields first, then removes each listener
 * and drops the binding's own references.
 */
package com.pelvetra.intelligentcouplet.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release every view
 * reference through one unbind call.
 */
public class MineOldFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and the null check there makes a second
   * unbind call throw.
   */
  private MineOldFragment target;

  /**
   * Each View field below holds a clickable view only so unbind can clear its listener; the plain
   * View type is enough because only setOnClickListener is called on it.
   */
  private View clearCacheRL;

  private View aboutSoftwareRL;

  private View userSetting;

  private View probelmFeedbackRl;

  private View userRIV;

  private View msgSettingRL;

  private View updateRlt;

  private View btnAuditCertification;

  /**
   * From here on, the fields hold clickable views that the fragment has no field for, so this
   * binding holds the only reference used to detach them.
   */
  private View integralLayout;

  private View workingHoursLayout;

  private View layoutShare;

  private View btnMyTeam;

  private View privacyPolicyRlt;

  private View btnLogOff;

  private View btnAuth;

  /**
   * source is the root of the fragment's layout; findRequiredView and findRequiredViewAsType throw
   * if an id is absent, and castView throws if the view has another type, with the quoted
   * description naming the field or method in the error.
   */
  public MineOldFragment_ViewBinding(MineOldFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, optionally cast into the fragment field,
    // kept in this binding, then given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integralTv, "field 'integralTv'", TextView.class);
    target.working_hoursTv = Utils.findRequiredViewAsType(source, R.id.working_hoursTv, "field 'working_hoursTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearCacheRL, "field 'clearCacheRL' and method 'onViewClicked'");
    target.clearCacheRL = Utils.castView(view, R.id.clearCacheRL, "field 'clearCacheRL'", RelativeLayout.class);
    clearCacheRL = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onViewClicked with the clicked view, so the fragment
        // must tell the sources apart by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL' and method 'onViewClicked'");
    target.aboutSoftwareRL = Utils.castView(view, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL'", RelativeLayout.class);
    aboutSoftwareRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userSetting, "field 'userSetting' and method 'onViewClicked'");
    // Stored without a cast, so the fragment's userSetting field accepts a plain View.
    target.userSetting = view;
    userSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl' and method 'onViewClicked'");
    target.probelmFeedbackRl = Utils.castView(view, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl'", RelativeLayout.class);
    probelmFeedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRIV, "field 'userRIV' and method 'onViewClicked'");
    // The avatar view must be a CircleImageView; any other type in the layout makes castView
    // throw.
    target.userRIV = Utils.castView(view, R.id.userRIV, "field 'userRIV'", CircleImageView.class);
    userRIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgSettingRL, "field 'msgSettingRL' and method 'onViewClicked'");
    target.msgSettingRL = Utils.castView(view, R.id.msgSettingRL, "field 'msgSettingRL'", RelativeLayout.class);
    msgSettingRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_rlt, "field 'updateRlt' and method 'onViewClicked'");
    target.updateRlt = Utils.castView(view, R.id.update_rlt, "field 'updateRlt'", RelativeLayout.class);
    updateRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audit_certification, "field 'btnAuditCertification' and method 'onViewClicked'");
    target.btnAuditCertification = Utils.castView(view, R.id.btn_audit_certification, "field 'btnAuditCertification'", RelativeLayout.class);
    btnAuditCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the resource id differ here: motionDistance is bound to R.id.tv_content.
    target.motionDistance = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'motionDistance'", TextView.class);
    // The remaining seven views get only a click handler and no fragment field; the description
    // string therefore mentions only the method.
    view = Utils.findRequiredView(source, R.id.integral_Layout, "method 'onViewClicked'");
    integralLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.working_hours_Layout, "method 'onViewClicked'");
    workingHoursLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    layoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_team, "method 'onViewClicked'");
    btnMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_rlt, "method 'onViewClicked'");
    privacyPolicyRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_off, "method 'onViewClicked'");
    btnLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "method 'onViewClicked'");
    btnAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and checked before the field is cleared, so a repeated call fails fast
    // instead of clearing views a second time.
    MineOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment from holding views that outlive the
    // layout.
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

    // Each anonymous listener captures target, so removing the listeners lets the fragment be
    // released even if the views stay alive.
    clearCacheRL.setOnClickListener(null);
    clearCacheRL = null;
    aboutSoftwareRL.setOnClickListener(null);
    aboutSoftwareRL = null;
    userSetting.setOnClickListener(null);
    userSetting = null;
    probelmFeedbackRl.setOnClickListener(null);
    probelmFeedbackRl = null;
    userRIV.setOnClickListener(null);
    userRIV = null;
    msgSettingRL.setOnClickListener(null);
    msgSettingRL = null;
    updateRlt.setOnClickListener(null);
    updateRlt = null;
    btnAuditCertification.setOnClickListener(null);
    btnAuditCertification = null;
    integralLayout.setOnClickListener(null);
    integralLayout = null;
    workingHoursLayout.setOnClickListener(null);
    workingHoursLayout = null;
    layoutShare.setOnClickListener(null);
    layoutShare = null;
    btnMyTeam.setOnClickListener(null);
    btnMyTeam = null;
    privacyPolicyRlt.setOnClickListener(null);
    privacyPolicyRlt = null;
    btnLogOff.setOnClickListener(null);
    btnLogOff = null;
    btnAuth.setOnClickListener(null);
    btnAuth = null;
  }
}
