/*
 * Looks up each view of the UserAuthenticationActivity layout by its resource ID, casts it to the
 * type of the matching activity field and stores it there. It also attaches click handling to the
 * add-entry row and the submit button. bind must run once the activity's content view exists,
 * because every lookup is required. unbind later clears the same thirteen fields so the activity
 * no longer holds its views. Both click handlers forward to the activity's single onViewClicked,
 * which tells them apart by view ID.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class UserAuthenticationActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.UserAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field when the ID is not found in
    // source. castView reports the same description if the view's type does not match the field.
    // This pair of calls repeats for every field below.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.jobNumberEt, "field 'jobNumberEt'");
    target.jobNumberEt = finder.castView(view, R.id.jobNumberEt, "field 'jobNumberEt'");
    view = finder.findRequiredView(source, R.id.userNameEt, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.userNameEt, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.identityCardEt, "field 'identityCardEt'");
    target.identityCardEt = finder.castView(view, R.id.identityCardEt, "field 'identityCardEt'");
    view = finder.findRequiredView(source, R.id.phoneNumberEt, "field 'phoneNumberEt'");
    target.phoneNumberEt = finder.castView(view, R.id.phoneNumberEt, "field 'phoneNumberEt'");
    view = finder.findRequiredView(source, R.id.userAddressEt, "field 'userAddressEt'");
    target.userAddressEt = finder.castView(view, R.id.userAddressEt, "field 'userAddressEt'");
    // The description names both the field and the click method because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.addLayout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = finder.castView(view, R.id.addLayout, "field 'addLayout'");
    // DebouncingOnClickListener drops clicks that arrive before an earlier click's debounce is
    // reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    // Same forwarding for the submit button, so one double tap cannot submit the form twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.sexRgp, "field 'sexRgp'");
    target.sexRgp = finder.castView(view, R.id.sexRgp, "field 'sexRgp'");
    view = finder.findRequiredView(source, R.id.boyRbtn, "field 'boyRbtn'");
    target.boyRbtn = finder.castView(view, R.id.boyRbtn, "field 'boyRbtn'");
    view = finder.findRequiredView(source, R.id.girlRbtn, "field 'girlRbtn'");
    target.girlRbtn = finder.castView(view, R.id.girlRbtn, "field 'girlRbtn'");
  }

  /**
   * Nulls every field that bind set; the views are not looked up again until the next bind.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.jobNumberEt = null;
    target.userNameEt = null;
    target.identityCardEt = null;
    target.phoneNumberEt = null;
    target.userAddressEt = null;
    target.addLayout = null;
    target.submitBtn = null;
    target.recyclerView = null;
    target.sexRgp = null;
    target.boyRbtn = null;
    target.girlRbtn = null;
  }
}
