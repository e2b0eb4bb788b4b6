/*
 * Wires the activity's views to its fields and routes clicks to its handler, so the activity needs
 * no view lookups of its own. bind looks up every view by id in the source, casts it to its
 * field's type and stores it on the target. The two images and the complete button each get a
 * listener that forwards the clicked view to onViewClicked. unbind sets the same nine fields back
 * to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class AuditOrderActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.AuditOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here during binding
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.circles, "field 'circles'");
    target.circles = finder.castView(view, R.id.circles, "field 'circles'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image1, "field 'image'");
    // The debouncing listener passes the view on to doClick, so the activity's switch on the view
    // id decides what the click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onViewClicked'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.tl_tab1, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tl_tab1, "field 'tabLayout'");
  }

  /**
   * Clearing the fields drops the target's references to the view tree so the views can be freed
   * once the activity is gone.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.viewPager = null;
    target.circles = null;
    target.image = null;
    target.image2 = null;
    target.tv_complete = null;
    target.mSearchLayout = null;
    target.tabLayout = null;
  }
}
