/*
 * Connects HomeFragment's view fields and click handling to the inflated layout, and later tears
 * that connection down. The constructor looks up each required view by id under the source view
 * and assigns it to the matching fragment field. Each clickable view gets a debouncing listener
 * that forwards to the fragment's single onViewClicked method. Those clickable views are also kept
 * here so unbind can remove their listeners. unbind clears the fragment's fields and these
 * references, and can succeed only once per instance.
 */
package com.pelvetra.intelligentcouplet.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.AutoVerticalScrollTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also uses it to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept so its listener can be removed in unbind. For the card and button
   * views that have no fragment field, this is the only reference.
   */
  private View noticeLlView;

  private View titleView;

  private View homeScanView;

  private View homeMsgView;

  private View qyView;

  private View signView;

  private View takeOrderCardView;

  private View grabOrderCardView;

  private View moreTaskView;

  private View checkInView;

  private View toDoTaskView;

  /**
   * source is the root view to search. A lookup throws IllegalStateException, naming the field or
   * method from its description string, when the id is missing or the view cannot be cast to the
   * requested type.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", AutoVerticalScrollTextView.class);
    // Fetched once and then cast, because the same view both fills a field and gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.noticeLl, "field 'noticeLl' and method 'onViewClicked'");
    target.noticeLl = Utils.castView(view, R.id.noticeLl, "field 'noticeLl'", LinearLayout.class);
    noticeLlView = view;
    // After a handled click, the debouncing listener ignores further clicks until a reset it posts
    // has run. The flag is shared, so this applies across all such views and a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so the fragment has to
        // tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.toolbar_title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionRecyclerView = Utils.findRequiredViewAsType(source, R.id.action_recyclerView, "field 'actionRecyclerView'", RecyclerView.class);
    target.grabImg = Utils.findRequiredViewAsType(source, R.id.grab_img, "field 'grabImg'", ImageView.class);
    target.takeImg = Utils.findRequiredViewAsType(source, R.id.take_img, "field 'takeImg'", ImageView.class);
    target.takeDescTv = Utils.findRequiredViewAsType(source, R.id.take_order_tv, "field 'takeDescTv'", TextView.class);
    target.grabDescTv = Utils.findRequiredViewAsType(source, R.id.grab_order_tv, "field 'grabDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_scan_img, "field 'homeScanImg' and method 'onViewClicked'");
    target.homeScanImg = Utils.castView(view, R.id.home_scan_img, "field 'homeScanImg'", ImageView.class);
    homeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPointIvw = Utils.findRequiredViewAsType(source, R.id.home_memu_msg_red_point, "field 'redPointIvw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_menu_msg_img, "field 'homeMsgImg' and method 'onViewClicked'");
    target.homeMsgImg = Utils.castView(view, R.id.home_menu_msg_img, "field 'homeMsgImg'", ImageView.class);
    homeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_object_img, "field 'ivQy' and method 'onViewClicked'");
    target.ivQy = Utils.castView(view, R.id.smart_object_img, "field 'ivQy'", ImageView.class);
    qyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'orderNumTv'", TextView.class);
    target.orderCompleteNumTv = Utils.findRequiredViewAsType(source, R.id.tv_complete_task_num, "field 'orderCompleteNumTv'", TextView.class);
    // topView is kept as a plain View, so no typed cast is done.
    target.topView = Utils.findRequiredView(source, R.id.view_top, "field 'topView'");
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tvWait'", TextView.class);
    target.imgHomeBanner = Utils.findRequiredViewAsType(source, R.id.img_home_banner, "field 'imgHomeBanner'", Banner.class);
    // Only a method is bound to this card, so no fragment field is set and the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.take_order_cardview, "method 'onViewClicked'");
    takeOrderCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grab_order_cardview, "method 'onViewClicked'");
    grabOrderCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_task_data, "method 'onViewClicked'");
    moreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_in, "method 'onViewClicked'");
    checkInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_do_task, "method 'onViewClicked'");
    toDoTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that may
    // be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard still works if a later step throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to this view hierarchy once the
    // bindings are released.
    target.noticeTv = null;
    target.noticeLl = null;
    target.toolbar = null;
    target.title = null;
    target.actionRecyclerView = null;
    target.grabImg = null;
    target.takeImg = null;
    target.takeDescTv = null;
    target.grabDescTv = null;
    target.homeScanImg = null;
    target.redPointIvw = null;
    target.homeMsgImg = null;
    target.ivQy = null;
    target.btnSign = null;
    target.orderNumTv = null;
    target.orderCompleteNumTv = null;
    target.topView = null;
    target.tvWait = null;
    target.imgHomeBanner = null;

    // Listeners are removed because each one refers to the fragment; left in place, they would
    // keep the fragment reachable from the views.
    noticeLlView.setOnClickListener(null);
    noticeLlView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    homeScanView.setOnClickListener(null);
    homeScanView = null;
    homeMsgView.setOnClickListener(null);
    homeMsgView = null;
    qyView.setOnClickListener(null);
    qyView = null;
    signView.setOnClickListener(null);
    signView = null;
    takeOrderCardView.setOnClickListener(null);
    takeOrderCardView = null;
    grabOrderCardView.setOnClickListener(null);
    grabOrderCardView = null;
    moreTaskView.setOnClickListener(null);
    moreTaskView = null;
    checkInView.setOnClickListener(null);
    checkInView = null;
    toDoTaskView.setOnClickListener(null);
    toDoTaskView = null;
  }
}
