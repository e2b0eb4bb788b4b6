/*
 * Connects EditAreaProjectActivity to its layout. The constructor finds the recycler view and the
 * add button, stores the list in its field and sends add clicks to onClick through a listener that
 * drops rapid repeat taps. unbind clears these references, and a second call throws
 * IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class EditAreaProjectActivity_ViewBinding implements Unbinder {
  private EditAreaProjectActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View addAreaProjectView;

  public EditAreaProjectActivity_ViewBinding(final EditAreaProjectActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addAreaProject, "method 'onClick'");
    addAreaProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditAreaProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    addAreaProjectView.setOnClickListener(null);
    addAreaProjectView = null;
  }
}
