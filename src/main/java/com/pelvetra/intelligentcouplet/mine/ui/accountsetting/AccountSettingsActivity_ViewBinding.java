/*
 * Connects an account settings screen's layout to its AccountSettingsActivity using Butterknife's
 * Unbinder contract. The constructor looks up each required view under a source root, stores the
 * typed views in the activity's fields, and attaches click handlers that all forward to the
 * activity's single onViewClicked method. It also keeps its own references to every clickable view
 * so that unbind can later detach those handlers. The object is meant to be built once per
 * activity and unbound once.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private AccountSettingsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same view is also stored on the
   * activity.
   */
  private View viewLoginPswRL;

  private View viewUsernameRL;

  private View viewSexRL;

  private View viewIdentityCardRL;

  private View viewBipRL;

  private View viewLogOffBtn;

  private View viewBtnLogOff;

  private View viewBtnHead;

  private View viewBtnMoreProject;

  /**
   * Every lookup here is required: Butterknife throws IllegalStateException if an id is absent
   * from source or the view is not the requested class. The layout must therefore contain all
   * these ids.
   */
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the failure message.
    view = Utils.findRequiredView(source, R.id.loginPswRL, "field 'loginPswRL' and method 'onViewClicked'");
    target.loginPswRL = Utils.castView(view, R.id.loginPswRL, "field 'loginPswRL'", RelativeLayout.class);
    viewLoginPswRL = view;
    // The debouncing listener ignores clicks that arrive too quickly after a previous one. Each
    // listener calls onViewClicked with the clicked view, so the activity must branch on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.UsernameRL, "field 'UsernameRL' and method 'onViewClicked'");
    target.UsernameRL = Utils.castView(view, R.id.UsernameRL, "field 'UsernameRL'", RelativeLayout.class);
    viewUsernameRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SexRL, "field 'SexRL' and method 'onViewClicked'");
    target.SexRL = Utils.castView(view, R.id.SexRL, "field 'SexRL'", RelativeLayout.class);
    viewSexRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.IdentityCardRL, "field 'IdentityCardRL' and method 'onViewClicked'");
    target.IdentityCardRL = Utils.castView(view, R.id.IdentityCardRL, "field 'IdentityCardRL'", RelativeLayout.class);
    viewIdentityCardRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.BipRL, "field 'BipRL' and method 'onViewClicked'");
    target.BipRL = Utils.castView(view, R.id.BipRL, "field 'BipRL'", RelativeLayout.class);
    viewBipRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views are display-only: they get a typed lookup but no listener.
    target.loginAccountInfoTv = Utils.findRequiredViewAsType(source, R.id.loginAccountInfoTv, "field 'loginAccountInfoTv'", TextView.class);
    target.loginPswInfoTv = Utils.findRequiredViewAsType(source, R.id.loginPswInfoTv, "field 'loginPswInfoTv'", TextView.class);
    target.UsernameInfoTv = Utils.findRequiredViewAsType(source, R.id.UsernameInfoTv, "field 'UsernameInfoTv'", TextView.class);
    target.SexInfoTv = Utils.findRequiredViewAsType(source, R.id.SexInfoTv, "field 'SexInfoTv'", TextView.class);
    target.IdentityCardInfoTv = Utils.findRequiredViewAsType(source, R.id.IdentityCardInfoTv, "field 'IdentityCardInfoTv'", TextView.class);
    target.InProjectInfoTv = Utils.findRequiredViewAsType(source, R.id.InProjectInfoTv, "field 'InProjectInfoTv'", TextView.class);
    target.CharactarInfoTv = Utils.findRequiredViewAsType(source, R.id.CharactarInfoTv, "field 'CharactarInfoTv'", TextView.class);
    // This button has both an activity field and a click handler.
    view = Utils.findRequiredView(source, R.id.logOffBtn, "field 'logOffBtn' and method 'onViewClicked'");
    target.logOffBtn = Utils.castView(view, R.id.logOffBtn, "field 'logOffBtn'", Button.class);
    viewLogOffBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.InDepartmentTvInfoTv = Utils.findRequiredViewAsType(source, R.id.InDepartmentTvInfoTv, "field 'InDepartmentTvInfoTv'", TextView.class);
    target.BipInfoTv = Utils.findRequiredViewAsType(source, R.id.BipInfoTv, "field 'BipInfoTv'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // R.id.btn_log_off is a second log-off-looking control routed to the same handler. It has no
    // activity field, so the binding's own field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_log_off, "method 'onViewClicked'");
    viewBtnLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like btn_log_off, btn_head and btn_more_project are bound for clicks only and reachable only
    // through this object.
    view = Utils.findRequiredView(source, R.id.btn_head, "method 'onViewClicked'");
    viewBtnHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_project, "method 'onViewClicked'");
    viewBtnMoreProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // The target is read and nulled before anything else, so a second unbind call fails here
    // instead of touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object lives
    // on.
    target.loginPswRL = null;
    target.UsernameRL = null;
    target.SexRL = null;
    target.IdentityCardRL = null;
    target.BipRL = null;
    target.loginAccountInfoTv = null;
    target.loginPswInfoTv = null;
    target.UsernameInfoTv = null;
    target.SexInfoTv = null;
    target.IdentityCardInfoTv = null;
    target.InProjectInfoTv = null;
    target.CharactarInfoTv = null;
    target.logOffBtn = null;
    target.InDepartmentTvInfoTv = null;
    target.BipInfoTv = null;
    target.ivHead = null;

    // Each anonymous listener captures the activity. Removing it breaks the link from the view
    // hierarchy back to the activity; these fields are non-null here because the constructor set
    // them all or threw.
    viewLoginPswRL.setOnClickListener(null);
    viewLoginPswRL = null;
    viewUsernameRL.setOnClickListener(null);
    viewUsernameRL = null;
    viewSexRL.setOnClickListener(null);
    viewSexRL = null;
    viewIdentityCardRL.setOnClickListener(null);
    viewIdentityCardRL = null;
    viewBipRL.setOnClickListener(null);
    viewBipRL = null;
    viewLogOffBtn.setOnClickListener(null);
    viewLogOffBtn = null;
    viewBtnLogOff.setOnClickListener(null);
    viewBtnLogOff = null;
    viewBtnHead.setOnClickListener(null);
    viewBtnHead = null;
    viewBtnMoreProject.setOnClickListener(null);
    viewBtnMoreProject = null;
  }
}
