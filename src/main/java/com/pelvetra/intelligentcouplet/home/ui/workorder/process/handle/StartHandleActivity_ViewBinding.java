/*
 * Wires StartHandleActivity to its layout by finding about twenty required views, casting them to
 * the types the activity's fields expect, and storing them there. Four views get debouncing click
 * listeners that all forward to the activity's single onViewClicked, which must tell them apart by
 * the clicked view's id. The binding keeps its own references to those four clickable views so
 * unbind can detach their listeners after clearing the activity's fields. unbind throws if called
 * a second time.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.handle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;

public class StartHandleActivity_ViewBinding implements Unbinder {
  private StartHandleActivity target;

  /**
   * These four fields exist only so unbind can remove click listeners; two of them,
   * selectTimevView and handleBtn, are not stored on the activity at all.
   */
  private View needRl;

  private View rlSelectStatus;

  private View selectTimevView;

  private View handleBtn;

  public StartHandleActivity_ViewBinding(final StartHandleActivity target, View source) {
    this.target = target;

    View view;
    // The layout id voice_et is bound to the field voiceEditLayout, cast to the app's
    // VoiceEditLayout widget.
    target.voiceEditLayout = Utils.findRequiredViewAsType(source, R.id.voice_et, "field 'voiceEditLayout'", VoiceEditLayout.class);
    // rl_select_material is both stored as needRl and made clickable, so it needs the two-step
    // find-then-cast.
    view = Utils.findRequiredView(source, R.id.rl_select_material, "field 'needRl' and method 'onViewClicked'");
    target.needRl = Utils.castView(view, R.id.rl_select_material, "field 'needRl'", RelativeLayout.class);
    needRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.selectPicRv = Utils.findRequiredViewAsType(source, R.id.selectPicRv, "field 'selectPicRv'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // materialLackBtn and the activity's handleBtn get no listener here; any click handling for
    // them must be set elsewhere.
    target.materialLackBtn = Utils.findRequiredViewAsType(source, R.id.materialLackBtn, "field 'materialLackBtn'", Button.class);
    target.handleBtn = Utils.findRequiredViewAsType(source, R.id.handleBtn, "field 'handleBtn'", Button.class);
    // Field and id names differ: tv_select_material_content is bound to ifNeedTv.
    target.ifNeedTv = Utils.findRequiredViewAsType(source, R.id.tv_select_material_content, "field 'ifNeedTv'", TextView.class);
    target.ivwUploadPic = Utils.findRequiredViewAsType(source, R.id.ivw_uploadPic, "field 'ivwUploadPic'", ImageView.class);
    target.llDeviceStatus = Utils.findRequiredViewAsType(source, R.id.ll_device_status, "field 'llDeviceStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_status, "field 'rlSelectStatus' and method 'onViewClicked'");
    target.rlSelectStatus = Utils.castView(view, R.id.rl_select_status, "field 'rlSelectStatus'", RelativeLayout.class);
    rlSelectStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status_content, "field 'tvDeviceStatus'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.layout_chang_time = Utils.findRequiredViewAsType(source, R.id.layout_chang_time, "field 'layout_chang_time'", RelativeLayout.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    // layoutPrice is bound as a plain View without a cast, so its field type can stay as View.
    target.layoutPrice = Utils.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderReward = Utils.findRequiredViewAsType(source, R.id.tv_order_reward, "field 'tvOrderReward'", TextView.class);
    target.layout_select_materiel = Utils.findRequiredViewAsType(source, R.id.layout_select_materiel, "field 'layout_select_materiel'", LinearLayout.class);
    target.ll_wllayout = Utils.findRequiredViewAsType(source, R.id.ll_wllayout, "field 'll_wllayout'", LinearLayout.class);
    // rl_select_time is only a click target; the time text itself is the separate tv_select_time
    // field.
    view = Utils.findRequiredView(source, R.id.rl_select_time, "method 'onViewClicked'");
    selectTimevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // bt_handle is a different view from the activity's handleBtn field (id handleBtn); this
    // binding's own handleBtn field refers to bt_handle.
    view = Utils.findRequiredView(source, R.id.bt_handle, "method 'onViewClicked'");
    handleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StartHandleActivity target = this.target;
    // A second call finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.layoutPrice = null;
    target.tvOrderPrice = null;
    target.tvOrderReward = null;
    target.layout_select_materiel = null;
    target.ll_wllayout = null;

    // Each of the four clickable views loses its listener and the binding's reference, so the
    // activity is no longer reachable through them.
    needRl.setOnClickListener(null);
    needRl = null;
    rlSelectStatus.setOnClickListener(null);
    rlSelectStatus = null;
    selectTimevView.setOnClickListener(null);
    selectTimevView = null;
    handleBtn.setOnClickListener(null);
    handleBtn = null;
  }
}
