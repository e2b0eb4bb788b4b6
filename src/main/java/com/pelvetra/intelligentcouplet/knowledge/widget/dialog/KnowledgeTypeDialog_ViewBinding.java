/*
 * Binds the dialog's four annotated view fields by looking up each required id in the source view
 * with the expected type, and clears them again on unbind.
 */
package com.pelvetra.intelligentcouplet.knowledge.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class KnowledgeTypeDialog_ViewBinding implements Unbinder {
  private KnowledgeTypeDialog target;

  @UiThread
  public KnowledgeTypeDialog_ViewBinding(KnowledgeTypeDialog target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the lookup throw instead of leaving the
    // field null.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.rightRv, "field 'rightRv'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeTypeDialog target = this.target;
    // Unbinding twice throws, which is why the dialog drops its Unbinder reference right after
    // calling unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.rightRv = null;
    target.tvType = null;
    target.ivType = null;
  }
}
