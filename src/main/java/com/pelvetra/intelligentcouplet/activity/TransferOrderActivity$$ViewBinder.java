/*
 * Binds the transfer-order screen's views. `bind` finds each required view in `source` by resource
 * id and casts it into the matching `TransferOrderActivity` field. The person-chooser row and the
 * commit button are wired through debouncing listeners to the shared `onViewClicked`, which tells
 * them apart by view id. `unbind` nulls all seven fields set here; `bind` must run before the
 * activity touches any of them.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

public class TransferOrderActivity$$ViewBinder<T extends TransferOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // `chooseRl` is both a field and a click source, so it gets a listener right after its cast.
    view = finder.findRequiredView(source, R.id.chooseRl, "field 'chooseRl' and method 'onViewClicked'");
    target.chooseRl = finder.castView(view, R.id.chooseRl, "field 'chooseRl'");
    // Debouncing drops rapid repeated taps, so one tap asks for the team list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personTv, "field 'personTv'");
    target.personTv = finder.castView(view, R.id.personTv, "field 'personTv'");
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // Clicks on the commit button go to the same `onViewClicked` as `chooseRl`.
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    // Debouncing keeps a double tap on commit from sending the transfer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the seven fields assigned in `bind`.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.chooseRl = null;
    target.personTv = null;
    target.suggestionsEt = null;
    target.recyclerView = null;
    target.commitBtn = null;
  }
}
