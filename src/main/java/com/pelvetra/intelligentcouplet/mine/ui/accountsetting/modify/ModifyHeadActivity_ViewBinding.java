/*
 * Attaches ModifyHeadActivity's toolbar, title and head image fields and routes btnChangeHead's
 * clicks to onViewClicked through a debouncing listener. unbind reverses both, and a second unbind
 * throws because target is nulled on the first.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class ModifyHeadActivity_ViewBinding implements Unbinder {
  private ModifyHeadActivity target;

  private View view2131296552;

  public ModifyHeadActivity_ViewBinding(final ModifyHeadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails through ButterKnife's Utils if the id is missing from the layout or the
    // view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    // btnChangeHead has no field in the activity, so the view is kept only in view2131296552,
    // where unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnChangeHead, "method 'onViewClicked'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.imgHead = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
