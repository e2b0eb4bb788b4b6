/*
 * Connects a MineFragment to the views of its layout. Some views are stored in typed fields on the
 * fragment, and fifteen clickable views are wired so that a debounced tap calls the fragment's
 * single onViewClicked with the tapped view. Each clickable view is also kept in a private field
 * here, including the seven the fragment has no field for, so that unbind can remove every
 * listener. unbind nulls the fragment's fields, then detaches the listeners, and throws if it is
 * called twice.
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means the bindings are already cleared.
   */
  private MineFragment target;

  /**
   * Each view field below exists only so unbind can call setOnClickListener(null) on the same view
   * the constructor wired.
   */
  private View viewClearCache;

  private View viewAboutSoftware;

  private View viewUserSetting;

  private View viewProblemFeedback;

  private View viewUserAvatar;

  private View viewMsgSetting;

  private View viewUpdate;

  private View viewAuditCertification;

  private View viewIntegral;

  private View viewWorkingHours;

  private View viewShare;

  private View viewMyTeam;

  private View viewPrivacyPolicy;

  private View viewLogOff;

  private View viewAuth;

  /**
   * Any id missing from source, or any view of the wrong type, makes the lookup throw right away,
   * naming the field and/or method in the message. The fragment is final because every anonymous
   * listener below captures it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar title, toolbar, integral and working-hours labels are only stored, with no
    // listener attached.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integralTv, "field 'integralTv'", TextView.class);
    target.working_hoursTv = Utils.findRequiredViewAsType(source, R.id.working_hoursTv, "field 'working_hoursTv'", TextView.class);
    // Each clickable view is found once, then cast into the fragment's field, saved for unbind,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.clearCacheRL, "field 'clearCacheRL' and method 'onViewClicked'");
    target.clearCacheRL = Utils.castView(view, R.id.clearCacheRL, "field 'clearCacheRL'", RelativeLayout.class);
    viewClearCache = view;
    // All listeners forward to the one onViewClicked, so the fragment must switch on the view's id
    // to know which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL' and method 'onViewClicked'");
    target.aboutSoftwareRL = Utils.castView(view, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL'", RelativeLayout.class);
    viewAboutSoftware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userSetting, "field 'userSetting' and method 'onViewClicked'");
    // Stored without a cast, so the fragment's field accepts whatever View type the layout uses
    // for this id.
    target.userSetting = view;
    viewUserSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl' and method 'onViewClicked'");
    target.probelmFeedbackRl = Utils.castView(view, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl'", RelativeLayout.class);
    viewProblemFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRIV, "field 'userRIV' and method 'onViewClicked'");
    // The avatar must be a CircleImageView from the hdodenhof library, or castView throws.
    target.userRIV = Utils.castView(view, R.id.userRIV, "field 'userRIV'", CircleImageView.class);
    viewUserAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The username and account labels are display-only fields.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgSettingRL, "field 'msgSettingRL' and method 'onViewClicked'");
    target.msgSettingRL = Utils.castView(view, R.id.msgSettingRL, "field 'msgSettingRL'", RelativeLayout.class);
    viewMsgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is update_rlt while the field is updateRlt. Only the id matters for the lookup.
    view = Utils.findRequiredView(source, R.id.update_rlt, "field 'updateRlt' and method 'onViewClicked'");
    target.updateRlt = Utils.castView(view, R.id.update_rlt, "field 'updateRlt'", RelativeLayout.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audit_certification, "field 'btnAuditCertification' and method 'onViewClicked'");
    target.btnAuditCertification = Utils.castView(view, R.id.btn_audit_certification, "field 'btnAuditCertification'", RelativeLayout.class);
    viewAuditCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Filled from R.id.tv_content even though the field is named motionDistance.
    target.motionDistance = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'motionDistance'", TextView.class);
    // The description says only "method", because no fragment field receives this view. The
    // binding's own viewIntegral is its only reference here.
    view = Utils.findRequiredView(source, R.id.integral_Layout, "method 'onViewClicked'");
    viewIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end of the constructor, each view gets only a listener, with no typed field
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.working_hours_Layout, "method 'onViewClicked'");
    viewWorkingHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_team, "method 'onViewClicked'");
    viewMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_rlt, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_off, "method 'onViewClicked'");
    viewLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view. After this, every listener holds a reference to the fragment until
    // unbind removes it.
    view = Utils.findRequiredView(source, R.id.btn_auth, "method 'onViewClicked'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first makes a repeated unbind throw on the next
    // line.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fifteen fragment fields set in the constructor, so the fragment no longer holds
    // the layout's views.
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

    // Detaches all fifteen listeners in the order they were attached. Each listener captured the
    // fragment, so leaving one would keep the fragment reachable from its view.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAboutSoftware.setOnClickListener(null);
    viewAboutSoftware = null;
    viewUserSetting.setOnClickListener(null);
    viewUserSetting = null;
    viewProblemFeedback.setOnClickListener(null);
    viewProblemFeedback = null;
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
    viewMsgSetting.setOnClickListener(null);
    viewMsgSetting = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAuditCertification.setOnClickListener(null);
    viewAuditCertification = null;
    viewIntegral.setOnClickListener(null);
    viewIntegral = null;
    viewWorkingHours.setOnClickListener(null);
    viewWorkingHours = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMyTeam.setOnClickListener(null);
    viewMyTeam = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewLogOff.setOnClickListener(null);
    viewLogOff = null;
    // The last listener removed. After this the binding holds no references to views or to the
    // fragment.
    viewAuth.setOnClickListener(null);
    viewAuth = null;
  }
}
