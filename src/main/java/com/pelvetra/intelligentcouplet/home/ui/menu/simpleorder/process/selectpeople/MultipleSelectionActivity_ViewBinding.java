/*
 * Binds MultipleSelectionActivity's annotated views and its click handler by id, in the form
 * ButterKnife uses. The constructor fills the toolbar, title and list fields and sends clicks on
 * the complete button through a debouncing listener to onViewClicked. unbind undoes this once.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.selectpeople;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class MultipleSelectionActivity_ViewBinding implements Unbinder {
  private MultipleSelectionActivity target;

  /**
   * Kept so unbind can detach the listener from the button.
   */
  private View btCompleteView;

  public MultipleSelectionActivity_ViewBinding(final MultipleSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout lacks this id, and names the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onViewClicked'");
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultipleSelectionActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;

    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
