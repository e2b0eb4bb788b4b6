/*
 * Binds four views of a HomePopupActivity layout to that activity's fields and clears them again.
 * The constructor looks each view up by id in the source view and casts it to the field's type.
 * unbind() nulls those fields and its own target reference, so a binding can be released only
 * once.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class HomePopupActivity_ViewBinding implements Unbinder {
  private HomePopupActivity target;

  public HomePopupActivity_ViewBinding(HomePopupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source, naming the field from the
    // third argument.
    target.imageAdvertisement = Utils.findRequiredViewAsType(source, R.id.image_advertisement, "field 'imageAdvertisement'", ImageView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.flAdvertisement = Utils.findRequiredViewAsType(source, R.id.fl_advertisement, "field 'flAdvertisement'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomePopupActivity target = this.target;
    // Clearing this.target first makes a second call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAdvertisement = null;
    target.tvSignIn = null;
    target.tvNumber = null;
    target.flAdvertisement = null;
  }
}
