/*
 * Assigns AuditOrderActivity's annotated fields from views found by id in the given root. It also
 * sends clicks on image1, image2 and tv_complete to onViewClicked. The constructor must run before
 * the activity touches any bound view. unbind undoes this once by clearing the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.audit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.SearchLayout;
import com.flyco.tablayout.CommonTabLayout;

public class AuditOrderActivity_ViewBinding implements Unbinder {
  private AuditOrderActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View image1View;
  private View image2View;
  private View completeView;

  public AuditOrderActivity_ViewBinding(final AuditOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circles = Utils.findRequiredViewAsType(source, R.id.circles, "field 'circles'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image1, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image1, "field 'image'", ImageView.class);
    image1View = view;
    // A debouncing listener drops rapid repeat clicks, so repeated taps on a view do not each
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onViewClicked'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab1, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    AuditOrderActivity target = this.target;
    // Clearing target first makes any second unbind call fail here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.viewPager = null;
    target.circles = null;
    target.image = null;
    target.image2 = null;
    target.tv_complete = null;
    target.mSearchLayout = null;
    target.tabLayout = null;

    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
