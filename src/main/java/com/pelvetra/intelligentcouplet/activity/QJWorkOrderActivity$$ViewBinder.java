/*
 * Wires QJWorkOrderActivity's view fields and click handlers to the inflated layout, and clears
 * those fields again. bind looks up each view by resource id through the ButterKnife finder, casts
 * it to the declared field type and stores it on the target. Four views get a debounced click
 * listener, and each of them forwards to the target's single onViewClicked method, which tells
 * them apart by view id. unbind is meant for a target that has already been bound, and it only
 * nulls the fields.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;

public class QJWorkOrderActivity$$ViewBinder<T extends QJWorkOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is cast and stored before the
    // variable is overwritten by the next lookup.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any of these ids stops binding at that point. castView likewise fails when
    // the view is not of the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = (TextView) finder.castView(view, R.id.project_name, "field 'projectName'");
    view = (View) finder.findRequiredView(source, R.id.tv_workorder_type, "field 'tv_workorder_type'");
    target.tv_workorder_type = (TextView) finder.castView(view, R.id.tv_workorder_type, "field 'tv_workorder_type'");
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // The submit button is both stored in a field and given a click listener, which is why its
    // description names a field and a method.
    view = (View) finder.findRequiredView(source, R.id.bt_submission, "field 'btSubmission' and method 'onViewClicked'");
    target.btSubmission = (Button) finder.castView(view, R.id.bt_submission, "field 'btSubmission'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llayout, "field 'llayout'");
    target.llayout = (LinearLayout) finder.castView(view, R.id.llayout, "field 'llayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_handle, "field 'tvHandle'");
    target.tvHandle = (TextView) finder.castView(view, R.id.tv_handle, "field 'tvHandle'");
    view = (View) finder.findRequiredView(source, R.id.tv_handletitle, "field 'tvHandletitle'");
    // The id tv_handletitle is bound as a StarTitleLayout, not a TextView, so the activity's field
    // must keep that exact type or castView fails.
    target.tvHandletitle = (StarTitleLayout) finder.castView(view, R.id.tv_handletitle, "field 'tvHandletitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_handle_people, "field 'handlePeople'");
    target.handlePeople = (TextView) finder.castView(view, R.id.tv_handle_people, "field 'handlePeople'");
    view = (View) finder.findRequiredView(source, R.id.layout_handle_people, "field 'layoutHandlePeople'");
    target.layoutHandlePeople = (LinearLayout) finder.castView(view, R.id.layout_handle_people, "field 'layoutHandlePeople'");
    view = (View) finder.findRequiredView(source, R.id.describeEt, "field 'describeEt'");
    target.describeEt = (VoiceEditLayout) finder.castView(view, R.id.describeEt, "field 'describeEt'");
    view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = (View) finder.findRequiredView(source, R.id.image_handle, "field 'image_handle'");
    target.image_handle = (ImageView) finder.castView(view, R.id.image_handle, "field 'image_handle'");
    view = (View) finder.findRequiredView(source, R.id.image_handle_people, "field 'image_handle_people'");
    target.image_handle_people = (ImageView) finder.castView(view, R.id.image_handle_people, "field 'image_handle_people'");
    view = (View) finder.findRequiredView(source, R.id.image_workorder_type, "field 'image_workorder_type'");
    target.image_workorder_type = (ImageView) finder.castView(view, R.id.image_workorder_type, "field 'image_workorder_type'");
    view = (View) finder.findRequiredView(source, R.id.starTitleLayout, "field 'starTitleLayout'");
    target.starTitleLayout = (StarTitleLayout) finder.castView(view, R.id.starTitleLayout, "field 'starTitleLayout'");
    // The three selector rows have no fields; they are looked up only to attach the shared click
    // handler, so the target keeps no reference to them.
    view = (View) finder.findRequiredView(source, R.id.rl_select_work_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_select_handle_people, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_select_handle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the seventeen fields assigned in bind so the activity no longer holds its views;
   * the four click listeners stay on their views and still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.projectName = null;
    target.tv_workorder_type = null;
    target.recycleview = null;
    target.btSubmission = null;
    target.llayout = null;
    target.tvHandle = null;
    target.tvHandletitle = null;
    target.handlePeople = null;
    target.layoutHandlePeople = null;
    target.describeEt = null;
    target.tv_describe = null;
    target.image_handle = null;
    target.image_handle_people = null;
    target.image_workorder_type = null;
    target.starTitleLayout = null;
  }
}
