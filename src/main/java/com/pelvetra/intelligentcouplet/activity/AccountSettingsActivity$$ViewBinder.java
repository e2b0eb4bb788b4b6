/*
 * Binds the account settings views into an AccountSettingsActivity. bind finds each required view
 * by id and casts it into the matching field. For five of the rows, the log-off button and the
 * head-edit icon, it also installs a click listener that forwards to the single onViewClicked,
 * which tells them apart by view id. unbind sets all twenty fields back to null. bind must finish
 * before the activity reads its fields or expects clicks.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class AccountSettingsActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.AccountSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when the id isn't in the source, naming the field (and the
    // method, where one is bound) from the quoted text, so a layout that lacks any of these views
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // headPortraitRL is only stored and gets no listener here; head editing is reached through
    // modify_head_Iv further down.
    view = finder.findRequiredView(source, R.id.headPortraitRL, "field 'headPortraitRL'");
    target.headPortraitRL = finder.castView(view, R.id.headPortraitRL, "field 'headPortraitRL'");
    // The listener goes on the found view, which is the same object that is cast into loginPswRL.
    // p0 is the clicked view, and onViewClicked switches on its id.
    view = finder.findRequiredView(source, R.id.loginPswRL, "field 'loginPswRL' and method 'onViewClicked'");
    target.loginPswRL = finder.castView(view, R.id.loginPswRL, "field 'loginPswRL'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap on a row opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.UsernameRL, "field 'UsernameRL' and method 'onViewClicked'");
    target.UsernameRL = finder.castView(view, R.id.UsernameRL, "field 'UsernameRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SexRL, "field 'SexRL' and method 'onViewClicked'");
    target.SexRL = finder.castView(view, R.id.SexRL, "field 'SexRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.IdentityCardRL, "field 'IdentityCardRL' and method 'onViewClicked'");
    target.IdentityCardRL = finder.castView(view, R.id.IdentityCardRL, "field 'IdentityCardRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BipRL, "field 'BipRL' and method 'onViewClicked'");
    target.BipRL = finder.castView(view, R.id.BipRL, "field 'BipRL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userRIV, "field 'userRIV'");
    target.userRIV = finder.castView(view, R.id.userRIV, "field 'userRIV'");
    view = finder.findRequiredView(source, R.id.loginAccountInfoTv, "field 'loginAccountInfoTv'");
    target.loginAccountInfoTv = finder.castView(view, R.id.loginAccountInfoTv, "field 'loginAccountInfoTv'");
    view = finder.findRequiredView(source, R.id.loginPswInfoTv, "field 'loginPswInfoTv'");
    target.loginPswInfoTv = finder.castView(view, R.id.loginPswInfoTv, "field 'loginPswInfoTv'");
    view = finder.findRequiredView(source, R.id.UsernameInfoTv, "field 'UsernameInfoTv'");
    target.UsernameInfoTv = finder.castView(view, R.id.UsernameInfoTv, "field 'UsernameInfoTv'");
    view = finder.findRequiredView(source, R.id.SexInfoTv, "field 'SexInfoTv'");
    target.SexInfoTv = finder.castView(view, R.id.SexInfoTv, "field 'SexInfoTv'");
    view = finder.findRequiredView(source, R.id.IdentityCardInfoTv, "field 'IdentityCardInfoTv'");
    target.IdentityCardInfoTv = finder.castView(view, R.id.IdentityCardInfoTv, "field 'IdentityCardInfoTv'");
    view = finder.findRequiredView(source, R.id.InProjectInfoTv, "field 'InProjectInfoTv'");
    target.InProjectInfoTv = finder.castView(view, R.id.InProjectInfoTv, "field 'InProjectInfoTv'");
    view = finder.findRequiredView(source, R.id.CharactarInfoTv, "field 'CharactarInfoTv'");
    target.CharactarInfoTv = finder.castView(view, R.id.CharactarInfoTv, "field 'CharactarInfoTv'");
    // logOffBtn also passes through the debounce, but separate taps each still reach
    // onViewClicked, which counts them.
    view = finder.findRequiredView(source, R.id.logOffBtn, "field 'logOffBtn' and method 'onViewClicked'");
    target.logOffBtn = finder.castView(view, R.id.logOffBtn, "field 'logOffBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_head_Iv, "field 'modify_head_Iv' and method 'onViewClicked'");
    target.modify_head_Iv = finder.castView(view, R.id.modify_head_Iv, "field 'modify_head_Iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.InDepartmentTvInfoTv, "field 'InDepartmentTvInfoTv'");
    target.InDepartmentTvInfoTv = finder.castView(view, R.id.InDepartmentTvInfoTv, "field 'InDepartmentTvInfoTv'");
    view = finder.findRequiredView(source, R.id.BipInfoTv, "field 'BipInfoTv'");
    target.BipInfoTv = finder.castView(view, R.id.BipInfoTv, "field 'BipInfoTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the activity's references into the view tree so the views aren't
    // held after unbind; any later use of these fields meets null.
    target.toolbar = null;
    target.toolbar_title = null;
    target.headPortraitRL = null;
    target.loginPswRL = null;
    target.UsernameRL = null;
    target.SexRL = null;
    target.IdentityCardRL = null;
    target.BipRL = null;
    target.userRIV = null;
    target.loginAccountInfoTv = null;
    target.loginPswInfoTv = null;
    target.UsernameInfoTv = null;
    target.SexInfoTv = null;
    target.IdentityCardInfoTv = null;
    target.InProjectInfoTv = null;
    target.CharactarInfoTv = null;
    target.logOffBtn = null;
    target.modify_head_Iv = null;
    target.InDepartmentTvInfoTv = null;
    target.BipInfoTv = null;
  }
}
