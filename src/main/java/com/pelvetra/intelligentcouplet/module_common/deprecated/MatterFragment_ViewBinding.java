/*
 * Binds MatterFragment's seven views by id and routes taps on the search and date buttons to its
 * onViewClicked. The constructor looks up each view and casts it to the field's type. It keeps the
 * two button views in fields so that unbind() can detach their click listeners after nulling the
 * fragment's fields. Both buttons share one handler, which tells them apart by view id.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatterFragment_ViewBinding implements Unbinder {
  private MatterFragment target;

  /**
   * Held only so that unbind() can remove the listener set on this view.
   */
  private View searchBtnClickView;

  private View dateBtnClickView;

  public MatterFragment_ViewBinding(final MatterFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description names both the field and the method, so an error for a missing search_btn
    // reports both.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageButton.class);
    searchBtnClickView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.orderNoEt, "field 'orderNoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.date_btn, "field 'dateBtn' and method 'onViewClicked'");
    target.dateBtn = Utils.castView(view, R.id.date_btn, "field 'dateBtn'", ImageButton.class);
    dateBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatter, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MatterFragment target = this.target;
    // Clearing target before the fields makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.searchBtn = null;
    target.orderNoEt = null;
    target.dateBtn = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners capture the fragment, so detaching them stops the buttons from keeping it
    // reachable.
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
    dateBtnClickView.setOnClickListener(null);
    dateBtnClickView = null;
  }
}
