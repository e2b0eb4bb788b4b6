/*
 * Looks up MaterialLimitAuditActivity's six view fields by id in the source view and assigns each
 * with its checked type. A missing id or a wrong view type makes the lookup throw during
 * construction. unbind nulls each field and throws IllegalStateException on a second call.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MaterialLimitAuditActivity_ViewBinding implements Unbinder {
  private MaterialLimitAuditActivity target;

  public MaterialLimitAuditActivity_ViewBinding(MaterialLimitAuditActivity target, View source) {
    this.target = target;

    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderDes = Utils.findRequiredViewAsType(source, R.id.orderDes, "field 'orderDes'", TextView.class);
    target.materialContainer = Utils.findRequiredViewAsType(source, R.id.materialContainer, "field 'materialContainer'", LinearLayout.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
    target.opinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'opinion'", EditText.class);
    target.agressButton = Utils.findRequiredViewAsType(source, R.id.agressButton, "field 'agressButton'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialLimitAuditActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated unbind always reaches the exception
    // instead of touching the activity.
    this.target = null;

    target.orderNum = null;
    target.orderDes = null;
    target.materialContainer = null;
    target.allPrice = null;
    target.opinion = null;
    target.agressButton = null;
  }
}
