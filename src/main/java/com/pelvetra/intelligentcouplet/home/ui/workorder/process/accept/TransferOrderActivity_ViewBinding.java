/*
 * Wires TransferOrderActivity's annotated fields to views in the inflated layout. It also sends
 * clicks on chooseRl and commitBtn to onViewClicked through debouncing listeners. The constructor
 * fills every field; unbind clears them and detaches both listeners, and can run only once.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.accept;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class TransferOrderActivity_ViewBinding implements Unbinder {
  private TransferOrderActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View chooseRlView;

  private View commitBtnView;

  public TransferOrderActivity_ViewBinding(final TransferOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView fails if the id is absent, and castView checks the type. A layout that
    // drops or retypes this view therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.chooseRl, "field 'chooseRl' and method 'onViewClicked'");
    target.chooseRl = Utils.castView(view, R.id.chooseRl, "field 'chooseRl'", RelativeLayout.class);
    chooseRlView = view;
    // The debouncing listener drops rapid repeat taps, which keeps commit from sending duplicate
    // transfer requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personTv = Utils.findRequiredViewAsType(source, R.id.personTv, "field 'personTv'", TextView.class);
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransferOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.chooseRl = null;
    target.personTv = null;
    target.suggestionsEt = null;
    target.recyclerView = null;
    target.commitBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer point at the
    // activity.
    chooseRlView.setOnClickListener(null);
    chooseRlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
