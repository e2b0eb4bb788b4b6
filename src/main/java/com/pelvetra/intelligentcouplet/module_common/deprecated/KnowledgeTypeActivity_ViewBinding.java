/*
 * Binds the five views that KnowledgeTypeActivity marks with @BindView, looking each id up in the
 * source view and casting it to the field's type. unbind() sets those fields back to null. Because
 * unbind() clears its target reference before the fields, a second call throws
 * IllegalStateException rather than running again.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class KnowledgeTypeActivity_ViewBinding implements Unbinder {
  private KnowledgeTypeActivity target;

  public KnowledgeTypeActivity_ViewBinding(KnowledgeTypeActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without any one of these ids fails at bind time instead
    // of leaving a null field.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.rightRv, "field 'rightRv'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.rightRv = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvType = null;
  }
}
