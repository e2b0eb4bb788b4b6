/*
 * Binds SignActivity's seven annotated views from the root view and forwards clicks on projectRl
 * to onViewClicked. The projectRl view is kept in its own field so that unbind can detach the
 * listener after the activity's fields are cleared. unbind nulls target first, so a second call
 * throws.
 */
package com.pelvetra.intelligentcouplet.home.ui.sign;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View projectRlView;

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.projectTv = Utils.findRequiredViewAsType(source, R.id.projectTv, "field 'projectTv'", TextView.class);
    View view;
    // projectRl is looked up once and used for both the field and the click listener; the error
    // text names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.projectRl, "field 'projectRl' and method 'onViewClicked'");
    target.projectRl = Utils.castView(view, R.id.projectRl, "field 'projectRl'", RelativeLayout.class);
    projectRlView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of rapid
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.signinBtn = Utils.findRequiredViewAsType(source, R.id.signin_btn, "field 'signinBtn'", TextView.class);
    target.signoutBtn = Utils.findRequiredViewAsType(source, R.id.signout_btn, "field 'signoutBtn'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectTv = null;
    target.projectRl = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.signinBtn = null;
    target.signoutBtn = null;
    target.spinner = null;

    // Detaching the listener drops its reference to target, which the anonymous listener captured.
    projectRlView.setOnClickListener(null);
    projectRlView = null;
  }
}
