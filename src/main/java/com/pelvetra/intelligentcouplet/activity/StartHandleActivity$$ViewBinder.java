/*
 * Looks up each view the activity needs in the given source by resource id and casts it into the
 * matching field of the target activity. It also attaches click listeners that all forward to the
 * one onViewClicked method. bind must run before the activity touches any of those fields, and
 * unbind later nulls the same eighteen fields so the activity stops holding the views. Four views
 * get listeners: two of them also fill fields, while the time row and the bt_handle button get
 * only a listener.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;

/**
 * T is bounded by StartHandleActivity so the binder can write that activity's package-private
 * fields directly, which needs the binder to sit in the same package.
 */
public class StartHandleActivity$$ViewBinder<T extends StartHandleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the given description text when the id
   * is absent from the source, so a layout missing any of these ids stops binding at that step.
   * castView then casts the found view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // lookup reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.voice_et, "field 'voiceEditLayout'");
    target.voiceEditLayout = finder.castView(view, R.id.voice_et, "field 'voiceEditLayout'");
    // The description names both the field and the handler because this one view fills needRl and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.rl_select_material, "field 'needRl' and method 'onViewClicked'");
    target.needRl = finder.castView(view, R.id.rl_select_material, "field 'needRl'");
    // The debouncing listener passes the clicked view on to onViewClicked, which switches on the
    // view's id, so all four listeners share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectPicRv, "field 'selectPicRv'");
    target.selectPicRv = finder.castView(view, R.id.selectPicRv, "field 'selectPicRv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.materialLackBtn, "field 'materialLackBtn'");
    target.materialLackBtn = finder.castView(view, R.id.materialLackBtn, "field 'materialLackBtn'");
    view = finder.findRequiredView(source, R.id.handleBtn, "field 'handleBtn'");
    target.handleBtn = finder.castView(view, R.id.handleBtn, "field 'handleBtn'");
    view = finder.findRequiredView(source, R.id.tv_select_material_content, "field 'ifNeedTv'");
    target.ifNeedTv = finder.castView(view, R.id.tv_select_material_content, "field 'ifNeedTv'");
    view = finder.findRequiredView(source, R.id.ivw_uploadPic, "field 'ivwUploadPic'");
    target.ivwUploadPic = finder.castView(view, R.id.ivw_uploadPic, "field 'ivwUploadPic'");
    view = finder.findRequiredView(source, R.id.ll_device_status, "field 'llDeviceStatus'");
    target.llDeviceStatus = finder.castView(view, R.id.ll_device_status, "field 'llDeviceStatus'");
    view = finder.findRequiredView(source, R.id.rl_select_status, "field 'rlSelectStatus' and method 'onViewClicked'");
    target.rlSelectStatus = finder.castView(view, R.id.rl_select_status, "field 'rlSelectStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_device_status_content, "field 'tvDeviceStatus'");
    target.tvDeviceStatus = finder.castView(view, R.id.tv_device_status_content, "field 'tvDeviceStatus'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.layout_chang_time, "field 'layout_chang_time'");
    target.layout_chang_time = finder.castView(view, R.id.layout_chang_time, "field 'layout_chang_time'");
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time'");
    target.tv_select_time = finder.castView(view, R.id.tv_select_time, "field 'tv_select_time'");
    view = finder.findRequiredView(source, R.id.layout_select_materiel, "field 'layout_select_materiel'");
    target.layout_select_materiel = finder.castView(view, R.id.layout_select_materiel, "field 'layout_select_materiel'");
    view = finder.findRequiredView(source, R.id.ll_wllayout, "field 'll_wllayout'");
    target.ll_wllayout = finder.castView(view, R.id.ll_wllayout, "field 'll_wllayout'");
    // No field is stored for this row or for bt_handle below; these lookups exist only to route
    // clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_select_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_handle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.voiceEditLayout = null;
    target.needRl = null;
    target.selectPicRv = null;
    target.recyclerView = null;
    target.materialLackBtn = null;
    target.handleBtn = null;
    target.ifNeedTv = null;
    target.ivwUploadPic = null;
    target.llDeviceStatus = null;
    target.rlSelectStatus = null;
    target.tvDeviceStatus = null;
    target.scrollview = null;
    target.layout_chang_time = null;
    target.tv_select_time = null;
    target.layout_select_materiel = null;
    target.ll_wllayout = null;
  }
}
