/*
 * Binds MaterialActivity's recyclerView and commitBtn fields from a source view and sends clicks
 * on both the commit button and the rl_select_material row to the same onViewClicked1 handler,
 * each through a DebouncingOnClickListener. The constructor runs once against the inflated layout.
 * unbind then nulls the fields and detaches both listeners, and a second unbind call throws
 * IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MaterialActivity_ViewBinding implements Unbinder {
  private MaterialActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also assigned to
   * target.commitBtn.
   */
  private View viewCommitBtn;

  private View viewSelectMaterial;

  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent, so the layout must contain both commitBtn and
    // rl_select_material.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked1'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_material, "method 'onViewClicked1'");
    viewSelectMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any later unbind call reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.commitBtn = null;

    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
    viewSelectMaterial.setOnClickListener(null);
    viewSelectMaterial = null;
  }
}
