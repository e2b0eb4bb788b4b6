/*
 * Binds the four view fields of HomePopupActivity, the advertisement image, the sign-in text, the
 * countdown text and the advertisement container, and clears them on unbind. The countdown timer
 * writes to tvNumber, so the activity depends on this binding having run first. Each lookup is
 * required, so a missing id makes ButterKnife throw during binding.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

// Generated code from Butter Knife. Do not modify!
public class HomePopupActivity$$ViewBinder<T extends HomePopupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup must succeed before initViewAndData attaches its click listeners.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_advertisement, "field 'imageAdvertisement'");
    target.imageAdvertisement = finder.castView(view, R.id.image_advertisement, "field 'imageAdvertisement'");
    view = finder.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn'");
    target.tvSignIn = finder.castView(view, R.id.tv_sign_in, "field 'tvSignIn'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.fl_advertisement, "field 'flAdvertisement'");
    target.flAdvertisement = finder.castView(view, R.id.fl_advertisement, "field 'flAdvertisement'");
  }

  /**
   * After this the activity's own null check on tvNumber keeps late timer ticks from touching a
   * cleared field.
   */
  @Override public void unbind(T target) {
    target.imageAdvertisement = null;
    target.tvSignIn = null;
    target.tvNumber = null;
    target.flAdvertisement = null;
  }
}
