/*
 * Binds SoftwareUpdateActivity's toolbar, title, hint text and two buttons to their layout views
 * by id, and unbind clears them again. No click listeners are attached here, because the activity
 * sets its own.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class SoftwareUpdateActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.SoftwareUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these five ids is missing or has the wrong type, findRequiredView or castView
    // throws with the field named in the message.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.hintTv, "field 'hintTv'");
    target.hintTv = (TextView) finder.castView(view, R.id.hintTv, "field 'hintTv'");
    view = (View) finder.findRequiredView(source, R.id.updateBtn, "field 'updateBtn'");
    target.updateBtn = (Button) finder.castView(view, R.id.updateBtn, "field 'updateBtn'");
    view = (View) finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn'");
    target.cancelBtn = (Button) finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'");
  }

  /**
   * Drops the five view references and nothing else.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.hintTv = null;
    target.updateBtn = null;
    target.cancelBtn = null;
  }
}
