/*
 * Looks up the views of the work order screen in a given root view, stores them in the activity's
 * fields, and sends clicks from four of them to the activity's onViewClicked through Butter Knife
 * debouncing listeners. The constructor runs first with the inflated root. unbind then undoes each
 * step: it nulls the activity's view fields and removes the four listeners. Both sides share the
 * target and the four clickable views kept as fields. unbind may run only once, because a second
 * call finds target null and throws.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;

public class QJWorkOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null here is how a repeated unbind is detected.
   */
  private QJWorkOrderActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners. Of the four, only the
   * submission button is also stored in an activity field.
   */
  private View submissionView;

  private View selectWorkOrderView;

  private View selectHandlePeopleView;

  private View selectHandleView;

  public QJWorkOrderActivity_ViewBinding(final QJWorkOrderActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is missing from source. The quoted text
    // names the field in that error, so a layout without project_item fails at bind time, not
    // later.
    target.projectItem = Utils.findRequiredView(source, R.id.project_item, "field 'projectItem'");
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.tv_workorder_type = Utils.findRequiredViewAsType(source, R.id.tv_workorder_type, "field 'tv_workorder_type'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // One lookup serves both the btSubmission field and the click binding. castView then checks
    // that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.bt_submission, "field 'btSubmission' and method 'onViewClicked'");
    target.btSubmission = Utils.castView(view, R.id.bt_submission, "field 'btSubmission'", Button.class);
    submissionView = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // the clicked view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    target.tvHandletitle = Utils.findRequiredViewAsType(source, R.id.tv_handletitle, "field 'tvHandletitle'", StarTitleLayout.class);
    target.handlePeople = Utils.findRequiredViewAsType(source, R.id.tv_handle_people, "field 'handlePeople'", TextView.class);
    target.layoutHandlePeople = Utils.findRequiredViewAsType(source, R.id.layout_handle_people, "field 'layoutHandlePeople'", LinearLayout.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", VoiceEditLayout.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.image_handle = Utils.findRequiredViewAsType(source, R.id.image_handle, "field 'image_handle'", ImageView.class);
    target.image_handle_people = Utils.findRequiredViewAsType(source, R.id.image_handle_people, "field 'image_handle_people'", ImageView.class);
    target.image_workorder_type = Utils.findRequiredViewAsType(source, R.id.image_workorder_type, "field 'image_workorder_type'", ImageView.class);
    target.starTitleLayout = Utils.findRequiredViewAsType(source, R.id.starTitleLayout, "field 'starTitleLayout'", StarTitleLayout.class);
    // This row, and the two after it, are bound only for clicks. No activity field receives them.
    view = Utils.findRequiredView(source, R.id.rl_select_work_order, "method 'onViewClicked'");
    selectWorkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_handle_people, "method 'onViewClicked'");
    selectHandlePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_handle, "method 'onViewClicked'");
    selectHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QJWorkOrderActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectItem = null;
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

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable after unbind.
    submissionView.setOnClickListener(null);
    submissionView = null;
    selectWorkOrderView.setOnClickListener(null);
    selectWorkOrderView = null;
    selectHandlePeopleView.setOnClickListener(null);
    selectHandlePeopleView = null;
    selectHandleView.setOnClickListener(null);
    selectHandleView = null;
  }
}
