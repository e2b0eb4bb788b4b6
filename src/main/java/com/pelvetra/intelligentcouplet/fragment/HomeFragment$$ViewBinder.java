/*
 * Wires HomeFragment's fields and click handling to the views of its inflated layout. bind looks
 * up each required view by resource id and casts it to the field's declared type. For the ten
 * clickable views it also attaches a listener that forwards to the single onViewClicked(View)
 * method, which branches on the view id. unbind clears every field bind set, so the fragment keeps
 * no view references after its layout is released. bind must run before any field is read, and
 * unbind after the last use.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * The generic bound T lets the same binder fill any subclass of HomeFragment, since it only writes
 * fields declared on HomeFragment.
 */
public class HomeFragment$$ViewBinder<T extends com.pelvetra.intelligentcouplet.fragment.HomeFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, so the same code works whether source is a view, an
   * activity or a dialog. findRequiredView fails on a missing id instead of returning null, so any
   * layout without one of these ids breaks bind at once rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the id is absent or the cast
    // fails, to name the field that could not be bound.
    view = finder.findRequiredView(source, R.id.noticeTv, "field 'noticeTv'");
    target.noticeTv = finder.castView(view, R.id.noticeTv, "field 'noticeTv'");
    view = finder.findRequiredView(source, R.id.noticeLl, "field 'noticeLl' and method 'onViewClicked'");
    target.noticeLl = finder.castView(view, R.id.noticeLl, "field 'noticeLl'");
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
    // runs, so a fast double tap opens a screen once. Every listener here forwards the clicked
    // view, letting onViewClicked pick the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title' and method 'onViewClicked'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_recyclerView, "field 'actionRecyclerView'");
    target.actionRecyclerView = finder.castView(view, R.id.action_recyclerView, "field 'actionRecyclerView'");
    view = finder.findRequiredView(source, R.id.user_head_riv, "field 'userheadRIV' and method 'onViewClicked'");
    target.userheadRIV = finder.castView(view, R.id.user_head_riv, "field 'userheadRIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTV'");
    target.userNameTV = finder.castView(view, R.id.user_name_tv, "field 'userNameTV'");
    view = finder.findRequiredView(source, R.id.user_role_tv, "field 'userRoleTV'");
    target.userRoleTV = finder.castView(view, R.id.user_role_tv, "field 'userRoleTV'");
    view = finder.findRequiredView(source, R.id.grab_order_cardview, "field 'grabOrderCardview' and method 'onViewClicked'");
    target.grabOrderCardview = finder.castView(view, R.id.grab_order_cardview, "field 'grabOrderCardview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.take_order_cardview, "field 'takeOrderCardview' and method 'onViewClicked'");
    target.takeOrderCardview = finder.castView(view, R.id.take_order_cardview, "field 'takeOrderCardview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grab_img, "field 'grabImg'");
    target.grabImg = finder.castView(view, R.id.grab_img, "field 'grabImg'");
    view = finder.findRequiredView(source, R.id.take_img, "field 'takeImg'");
    target.takeImg = finder.castView(view, R.id.take_img, "field 'takeImg'");
    view = finder.findRequiredView(source, R.id.take_order_tv, "field 'takeDescTv'");
    target.takeDescTv = finder.castView(view, R.id.take_order_tv, "field 'takeDescTv'");
    view = finder.findRequiredView(source, R.id.grab_order_tv, "field 'grabDescTv'");
    target.grabDescTv = finder.castView(view, R.id.grab_order_tv, "field 'grabDescTv'");
    view = finder.findRequiredView(source, R.id.sign_tv, "field 'signTv'");
    target.signTv = finder.castView(view, R.id.sign_tv, "field 'signTv'");
    view = finder.findRequiredView(source, R.id.sign_anim_img, "field 'sign_anim_img'");
    target.sign_anim_img = finder.castView(view, R.id.sign_anim_img, "field 'sign_anim_img'");
    view = finder.findRequiredView(source, R.id.home_scan_img, "field 'homeScanImg' and method 'onViewClicked'");
    target.homeScanImg = finder.castView(view, R.id.home_scan_img, "field 'homeScanImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_memu_msg_red_point, "field 'redPointIvw'");
    target.redPointIvw = finder.castView(view, R.id.home_memu_msg_red_point, "field 'redPointIvw'");
    view = finder.findRequiredView(source, R.id.home_menu_msg_img, "field 'homeMsgImg' and method 'onViewClicked'");
    target.homeMsgImg = finder.castView(view, R.id.home_menu_msg_img, "field 'homeMsgImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_toolbar_ll, "field 'home_toolbar_ll'");
    target.home_toolbar_ll = finder.castView(view, R.id.home_toolbar_ll, "field 'home_toolbar_ll'");
    // headPicLl is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.headPicLl, "field 'headPicLl'");
    target.headPicLl = view;
    view = finder.findRequiredView(source, R.id.sign_anim_ll, "field 'signAnimLl' and method 'onViewClicked'");
    target.signAnimLl = finder.castView(view, R.id.sign_anim_ll, "field 'signAnimLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smart_object_img, "field 'ivQy' and method 'onViewClicked'");
    target.ivQy = finder.castView(view, R.id.smart_object_img, "field 'ivQy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.moreId, "field 'moreView' and method 'onViewClicked'");
    target.moreView = finder.castView(view, R.id.moreId, "field 'moreView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreTextId, "field 'moreTextId'");
    target.moreTextId = finder.castView(view, R.id.moreTextId, "field 'moreTextId'");
  }

  /**
   * Nulls each of the 26 fields that bind assigned. Listeners stay on the views themselves; only
   * the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.noticeTv = null;
    target.noticeLl = null;
    target.toolbar = null;
    target.title = null;
    target.actionRecyclerView = null;
    target.userheadRIV = null;
    target.userNameTV = null;
    target.userRoleTV = null;
    target.grabOrderCardview = null;
    target.takeOrderCardview = null;
    target.grabImg = null;
    target.takeImg = null;
    target.takeDescTv = null;
    target.grabDescTv = null;
    target.signTv = null;
    target.sign_anim_img = null;
    target.homeScanImg = null;
    target.redPointIvw = null;
    target.homeMsgImg = null;
    target.home_toolbar_ll = null;
    target.headPicLl = null;
    target.signAnimLl = null;
    target.ivQy = null;
    target.scrollView = null;
    target.moreView = null;
    target.moreTextId = null;
  }
}
