package com.pelvetra.intelligentcouplet.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view_integral_Layout;
  private View view_working_hours_Layout;
  private View view_clearCacheRL;
  private View view_aboutSoftwareRL;
  private View view_userSetting;
  private View view_probelmFeedbackRl;
  private View view_personalSettingRL;
  private View view_update_rlt;
  private View view_layout_share;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.integral_Layout, "field 'integral_Layout' and method 'onViewClicked'");
    target.integral_Layout = Utils.castView(view, R.id.integral_Layout, "field 'integral_Layout'", RelativeLayout.class);
    view_integral_Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.working_hours_Layout, "field 'working_hours_Layout' and method 'onViewClicked'");
    target.working_hours_Layout = Utils.castView(view, R.id.working_hours_Layout, "field 'working_hours_Layout'", RelativeLayout.class);
    view_working_hours_Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integralTv, "field 'integralTv'", TextView.class);
    target.working_hoursTv = Utils.findRequiredViewAsType(source, R.id.working_hoursTv, "field 'working_hoursTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearCacheRL, "field 'clearCacheRL' and method 'onViewClicked'");
    target.clearCacheRL = Utils.castView(view, R.id.clearCacheRL, "field 'clearCacheRL'", RelativeLayout.class);
    view_clearCacheRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL' and method 'onViewClicked'");
    target.aboutSoftwareRL = Utils.castView(view, R.id.aboutSoftwareRL, "field 'aboutSoftwareRL'", RelativeLayout.class);
    view_aboutSoftwareRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userSetting, "field 'userSetting' and method 'onViewClicked'");
    target.userSetting = Utils.castView(view, R.id.userSetting, "field 'userSetting'", RelativeLayout.class);
    view_userSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl' and method 'onViewClicked'");
    target.probelmFeedbackRl = Utils.castView(view, R.id.probelmFeedbackRl, "field 'probelmFeedbackRl'", RelativeLayout.class);
    view_probelmFeedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userRIV = Utils.findRequiredViewAsType(source, R.id.userRIV, "field 'userRIV'", CircleImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalSettingRL, "field 'personalSettingRL' and method 'onViewClicked'");
    target.personalSettingRL = Utils.castView(view, R.id.personalSettingRL, "field 'personalSettingRL'", RelativeLayout.class);
    view_personalSettingRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_rlt, "field 'updateRlt' and method 'onViewClicked'");
    target.updateRlt = Utils.castView(view, R.id.update_rlt, "field 'updateRlt'", RelativeLayout.class);
    view_update_rlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.motionDistance = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'motionDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    view_layout_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view_integral_Layout.setOnClickListener(null);
    view_integral_Layout = null;
    view_working_hours_Layout.setOnClickListener(null);
    view_working_hours_Layout = null;
    view_clearCacheRL.setOnClickListener(null);
    view_clearCacheRL = null;
    view_aboutSoftwareRL.setOnClickListener(null);
    view_aboutSoftwareRL = null;
    view_userSetting.setOnClickListener(null);
    view_userSetting = null;
    view_probelmFeedbackRl.setOnClickListener(null);
    view_probelmFeedbackRl = null;
    view_personalSettingRL.setOnClickListener(null);
    view_personalSettingRL = null;
    view_update_rlt.setOnClickListener(null);
    view_update_rlt = null;
    view_layout_share.setOnClickListener(null);
    view_layout_share = null;
  }
}
