/*
 * Connects MotionShareActivity to its inflated layout. The constructor finds the web view and the
 * two share buttons by ID and routes both buttons' clicks to onViewClicked, and unbind releases
 * those references again. A required lookup throws when its ID is absent from the layout, and the
 * debouncing listener ignores rapid repeat clicks.
 */
package com.pelvetra.intelligentcouplet.mine.ui.motionshare;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MotionShareActivity_ViewBinding implements Unbinder {
  private MotionShareActivity target;

  /**
   * Kept so that unbind can detach this button's click listener.
   */
  private View viewShareWechat;

  private View viewShareMoments;

  public MotionShareActivity_ViewBinding(final MotionShareActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image_share_wechat, "method 'onViewClicked'");
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share_wx_monents, "method 'onViewClicked'");
    viewShareMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MotionShareActivity target = this.target;
    // A second call throws instead of passing silently over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareMoments.setOnClickListener(null);
    viewShareMoments = null;
  }
}
