/*
 * Binds the splash screen's clip image, progress container and progress text into a SplashActivity
 * by resource id and type, with no click handlers; unbind nulls the same three fields. Binding
 * must happen before SplashActivity.initView, which hides progressLL.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image_clip_left, "field 'mClipLeftImageView'");
    target.mClipLeftImageView = finder.castView(view, R.id.iv_image_clip_left, "field 'mClipLeftImageView'");
    view = finder.findRequiredView(source, R.id.progressLL, "field 'progressLL'");
    target.progressLL = finder.castView(view, R.id.progressLL, "field 'progressLL'");
    view = finder.findRequiredView(source, R.id.showTv, "field 'showTv'");
    target.showTv = finder.castView(view, R.id.showTv, "field 'showTv'");
  }

  @Override public void unbind(T target) {
    target.mClipLeftImageView = null;
    target.progressLL = null;
    target.showTv = null;
  }
}
