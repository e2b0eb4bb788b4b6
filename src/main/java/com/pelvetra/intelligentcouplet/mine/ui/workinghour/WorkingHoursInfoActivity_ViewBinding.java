/*
 * Fills the BindView fields of a WorkingHoursInfoActivity from the views under source, and clears
 * them again in unbind. Toolbar, title and pager are looked up with a type check, and the two
 * buttons and two dividers as plain views; every lookup throws if its id is missing. unbind may
 * run only once per instance.
 */
package com.pelvetra.intelligentcouplet.mine.ui.workinghour;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class WorkingHoursInfoActivity_ViewBinding implements Unbinder {
  private WorkingHoursInfoActivity target;

  public WorkingHoursInfoActivity_ViewBinding(WorkingHoursInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_viewPager, "field 'viewPager'", ViewPager.class);
    target.detailBtn = Utils.findRequiredView(source, R.id.detailBtn, "field 'detailBtn'");
    target.analyzeBtn = Utils.findRequiredView(source, R.id.analyzeBtn, "field 'analyzeBtn'");
    target.detaildividerView = Utils.findRequiredView(source, R.id.divider_detail, "field 'detaildividerView'");
    target.analyzeDividerView = Utils.findRequiredView(source, R.id.divider_analyze, "field 'analyzeDividerView'");
  }

  @Override
  public void unbind() {
    WorkingHoursInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind fails at the null check instead of clearing an
    // already released activity again.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.viewPager = null;
    target.detailBtn = null;
    target.analyzeBtn = null;
    target.detaildividerView = null;
    target.analyzeDividerView = null;
  }
}
