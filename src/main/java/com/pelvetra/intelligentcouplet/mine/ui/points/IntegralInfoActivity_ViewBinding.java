/*
 * Binds the activity's six views by id from the source view: the toolbar, tab strip, pager, two
 * header text views and toolbar title. Each lookup fails with the field name in the message if the
 * view is missing or has another type. unbind nulls all six and the stored target.
 */
package com.pelvetra.intelligentcouplet.mine.ui.points;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.google.android.material.tabs.TabLayout;

public class IntegralInfoActivity_ViewBinding implements Unbinder {
  private IntegralInfoActivity target;

  public IntegralInfoActivity_ViewBinding(IntegralInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tvIntegralTotal, "field 'tvIntegralTotal'", TextView.class);
    target.tvOnlineInfo = Utils.findRequiredViewAsType(source, R.id.tvOnlineInfo, "field 'tvOnlineInfo'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralInfoActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tableLayout = null;
    target.viewPager = null;
    target.tvIntegralTotal = null;
    target.tvOnlineInfo = null;
    target.toolbar_title = null;
  }
}
