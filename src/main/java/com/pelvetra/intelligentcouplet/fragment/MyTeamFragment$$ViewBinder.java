/*
 * Binds the team screen's toolbar views, two tappable rows and a container layout to
 * MyTeamFragment fields. Both rows send their clicks to onViewClicked through debounced listeners,
 * and unbind clears all five fields.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class MyTeamFragment$$ViewBinder<T extends MyTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.checkManagerRl, "field 'checkManagerRl' and method 'onViewClicked'");
    target.checkManagerRl = finder.castView(view, R.id.checkManagerRl, "field 'checkManagerRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderMatterRl, "field 'orderMatterRl' and method 'onViewClicked'");
    target.orderMatterRl = finder.castView(view, R.id.orderMatterRl, "field 'orderMatterRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // barLayout is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.barLayout, "field 'barLayout'");
    target.barLayout = finder.castView(view, R.id.barLayout, "field 'barLayout'");
  }

  /**
   * Nulls every field set in bind so the fragment drops its view references.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.checkManagerRl = null;
    target.orderMatterRl = null;
    target.barLayout = null;
  }
}
