/*
 * Binds OrderActivity's view fields to the views in its inflated layout by id and routes clicks on
 * chooseRl and commitBtn to onViewClicked. The constructor must run after the layout is set, and
 * unbind reverses every binding.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View viewChooseRl;

  private View viewCommitBtn;

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing, and
    // castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.chooseRl, "field 'chooseRl' and method 'onViewClicked'");
    target.chooseRl = Utils.castView(view, R.id.chooseRl, "field 'chooseRl'", RelativeLayout.class);
    viewChooseRl = view;
    // A DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not submit the
    // dispatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personTv = Utils.findRequiredViewAsType(source, R.id.personTv, "field 'personTv'", TextView.class);
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.starTitleLayout, "field 'titleLayout'", StarTitleLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseRl = null;
    target.personTv = null;
    target.suggestionsEt = null;
    target.recyclerView = null;
    target.commitBtn = null;
    target.titleLayout = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    viewChooseRl.setOnClickListener(null);
    viewChooseRl = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
  }
}
