/*
 * Connects MyTeamFragment's three view fields to views found by id under a root view, and sends
 * clicks on the two rows to the fragment's onViewClicked. The constructor does all the binding
 * once. unbind reverses it once, clearing the fragment's fields and the listeners. The two
 * clickable views are kept in fields so unbind can detach their listeners later.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MyTeamFragment_ViewBinding implements Unbinder {
  private MyTeamFragment target;

  private View checkManagerRlView;
  private View orderMatterRlView;

  /**
   * findRequiredView fails with an exception naming the field and method in the description string
   * when the id is missing from the layout.
   */
  public MyTeamFragment_ViewBinding(final MyTeamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkManagerRl, "field 'checkManagerRl' and method 'onViewClicked'");
    target.checkManagerRl = Utils.castView(view, R.id.checkManagerRl, "field 'checkManagerRl'", LinearLayout.class);
    checkManagerRlView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderMatterRl, "field 'orderMatterRl' and method 'onViewClicked'");
    target.orderMatterRl = Utils.castView(view, R.id.orderMatterRl, "field 'orderMatterRl'", LinearLayout.class);
    orderMatterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // barLayout is bound only as a field; no listener is attached to it.
    target.barLayout = Utils.findRequiredView(source, R.id.barLayout, "field 'barLayout'");
  }

  @Override
  public void unbind() {
    MyTeamFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkManagerRl = null;
    target.orderMatterRl = null;
    target.barLayout = null;

    // Removing the listeners stops the row views from holding the anonymous listeners that refer
    // to the fragment.
    checkManagerRlView.setOnClickListener(null);
    checkManagerRlView = null;
    orderMatterRlView.setOnClickListener(null);
    orderMatterRlView = null;
  }
}
