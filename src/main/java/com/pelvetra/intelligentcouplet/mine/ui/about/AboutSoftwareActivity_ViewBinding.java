/*
 * Binds AboutSoftwareActivity's six view fields to views in its layout by resource id and clears
 * them again in unbind. No click listeners are attached here; the activity sets its own in
 * initLayout, so unbind only drops field references.
 */
package com.pelvetra.intelligentcouplet.mine.ui.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class AboutSoftwareActivity_ViewBinding implements Unbinder {
  private AboutSoftwareActivity target;

  public AboutSoftwareActivity_ViewBinding(AboutSoftwareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.versionCodeTv = Utils.findRequiredViewAsType(source, R.id.versionCodeTv, "field 'versionCodeTv'", TextView.class);
    target.ivShowDownload = Utils.findRequiredViewAsType(source, R.id.iv_showDownload, "field 'ivShowDownload'", ImageView.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.updateContent, "field 'updateContent'", TextView.class);
    target.checkUpdate = Utils.findRequiredViewAsType(source, R.id.check_update, "field 'checkUpdate'", TextView.class);
    target.mClipLeftImageView = Utils.findRequiredViewAsType(source, R.id.iv_image_clip_left, "field 'mClipLeftImageView'", ImageView.class);
    target.showTv = Utils.findRequiredViewAsType(source, R.id.showTv, "field 'showTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutSoftwareActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCodeTv = null;
    target.ivShowDownload = null;
    target.updateContent = null;
    target.checkUpdate = null;
    target.mClipLeftImageView = null;
    target.showTv = null;
  }
}
