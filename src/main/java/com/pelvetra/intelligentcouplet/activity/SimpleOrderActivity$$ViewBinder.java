/*
 * Connects SimpleOrderActivity's title, toolbar, tab layout and image2 view to their fields by
 * resource id. Clicks on image2 go to the activity's onViewClicked, which opens its screening
 * menu. unbind clears the four fields again.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.flyco.tablayout.CommonTabLayout;

public class SimpleOrderActivity$$ViewBinder<T extends SimpleOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tl_tab, "field 'tabLayout'");
    // findRequiredView requires image2 to exist in the layout, even though the activity hides it
    // for every type except 13.
    view = finder.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.image2 = null;
  }
}
