/*
 * Connects StartHandleMaterialActivity's toolbar, its three choice views and the need label to
 * their fields by resource id and type. noNeedTv, providerTv and needRl get debouncing click
 * listeners that all forward to target.onViewClicked, which switches on the view id. needTv is
 * bound without a listener. unbind nulls all six fields but leaves the listeners in place.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class StartHandleMaterialActivity$$ViewBinder<T extends StartHandleMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The message names both the field and the method, so a missing view fails with both in the
    // error.
    view = finder.findRequiredView(source, R.id.noNeedTv, "field 'noNeedTv' and method 'onViewClicked'");
    target.noNeedTv = finder.castView(view, R.id.noNeedTv, "field 'noNeedTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.providerTv, "field 'providerTv' and method 'onViewClicked'");
    target.providerTv = finder.castView(view, R.id.providerTv, "field 'providerTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.needTv, "field 'needTv'");
    target.needTv = finder.castView(view, R.id.needTv, "field 'needTv'");
    // needRl, not needTv, carries the click for the third option, so the whole row responds.
    view = finder.findRequiredView(source, R.id.needRl, "field 'needRl' and method 'onViewClicked'");
    target.needRl = finder.castView(view, R.id.needRl, "field 'needRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.noNeedTv = null;
    target.providerTv = null;
    target.needTv = null;
    target.needRl = null;
  }
}
