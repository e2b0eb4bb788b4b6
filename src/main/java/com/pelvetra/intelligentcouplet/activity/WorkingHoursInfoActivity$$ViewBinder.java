/*
 * Binds the views of a WorkingHoursInfoActivity by resource id and stores them in the activity's
 * fields: the toolbar and its title, the view pager, the two tab buttons and the divider under
 * each tab. bind fails on the first id the layout lacks and names the field in its message. unbind
 * nulls all seven fields so the activity no longer holds the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class WorkingHoursInfoActivity$$ViewBinder<T extends com.pelvetra.intelligentcouplet.activity.WorkingHoursInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The id and the field name differ here: R.id.id_viewPager feeds the viewPager field, and the
    // description string reports the field name.
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.detailBtn, "field 'detailBtn'");
    target.detailBtn = finder.castView(view, R.id.detailBtn, "field 'detailBtn'");
    view = finder.findRequiredView(source, R.id.analyzeBtn, "field 'analyzeBtn'");
    target.analyzeBtn = finder.castView(view, R.id.analyzeBtn, "field 'analyzeBtn'");
    // The divider fields are declared as plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.divider_detail, "field 'detaildividerView'");
    target.detaildividerView = view;
    view = finder.findRequiredView(source, R.id.divider_analyze, "field 'analyzeDividerView'");
    target.analyzeDividerView = view;
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.viewPager = null;
    target.detailBtn = null;
    target.analyzeBtn = null;
    target.detaildividerView = null;
    target.analyzeDividerView = null;
  }
}
