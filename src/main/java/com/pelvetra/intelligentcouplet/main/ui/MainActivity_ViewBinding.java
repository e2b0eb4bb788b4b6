/*
 * Connects the three views MainActivity marks with @BindView to their layout views and clears them
 * on unbind. The constructor looks each id up in the source view as a required view of the given
 * type, and unbind nulls the fields.
 */
package com.pelvetra.intelligentcouplet.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mClipLeftImageView = Utils.findRequiredViewAsType(source, R.id.iv_image_clip_left, "field 'mClipLeftImageView'", ImageView.class);
    target.progressLL = Utils.findRequiredViewAsType(source, R.id.progressLL, "field 'progressLL'", LinearLayout.class);
    target.showTv = Utils.findRequiredViewAsType(source, R.id.showTv, "field 'showTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipLeftImageView = null;
    target.progressLL = null;
    target.showTv = null;
  }
}
