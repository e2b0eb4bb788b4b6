/*
 * Connects MyTeamWorKOrderActivity's fields to views found by id in source, and routes clicks on
 * both tab buttons to onViewClicked through debounced listeners. unbind reverses this: it nulls
 * each field, removes the two click listeners and refuses a second call.
 */
package com.pelvetra.intelligentcouplet.mine.ui.teamwork.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MyTeamWorKOrderActivity_ViewBinding implements Unbinder {
  private MyTeamWorKOrderActivity target;

  /**
   * The two tab views are kept so that unbind can remove their click listeners.
   */
  private View teamOrderView;
  private View teamMatterView;

  public MyTeamWorKOrderActivity_ViewBinding(final MyTeamWorKOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.teamOrderBtn, "field 'teamOrderBtn' and method 'onViewClicked'");
    target.teamOrderBtn = Utils.castView(view, R.id.teamOrderBtn, "field 'teamOrderBtn'", RelativeLayout.class);
    teamOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamMatterBtn, "field 'teamMatterBtn' and method 'onViewClicked'");
    target.teamMatterBtn = Utils.castView(view, R.id.teamMatterBtn, "field 'teamMatterBtn'", RelativeLayout.class);
    teamMatterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.divider_msg = Utils.findRequiredView(source, R.id.divider_msg, "field 'divider_msg'");
    target.divider_broad = Utils.findRequiredView(source, R.id.divider_broad, "field 'divider_broad'");
    // titleOrder is bound to R.id.msgTv and titleReporting to R.id.divider_broadCast, so these ids
    // do not follow the field names.
    target.titleOrder = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'titleOrder'", TextView.class);
    target.titleReporting = Utils.findRequiredViewAsType(source, R.id.divider_broadCast, "field 'titleReporting'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamWorKOrderActivity target = this.target;
    // target doubles as the bound flag. unbind clears it on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamOrderBtn = null;
    target.teamMatterBtn = null;
    target.recyclerView = null;
    target.countTv = null;
    target.divider_msg = null;
    target.divider_broad = null;
    target.titleOrder = null;
    target.titleReporting = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    teamOrderView.setOnClickListener(null);
    teamOrderView = null;
    teamMatterView.setOnClickListener(null);
    teamMatterView = null;
  }
}
