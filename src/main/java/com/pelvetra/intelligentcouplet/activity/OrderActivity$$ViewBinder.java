/*
 * Binds OrderActivity's eight view fields by id and wires both chooseRl and commitBtn to
 * onViewClicked. unbind nulls all eight fields again.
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
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The label names both the field and the click method, so a missing chooseRl view reports both
    // in its error.
    view = finder.findRequiredView(source, R.id.chooseRl, "field 'chooseRl' and method 'onViewClicked'");
    target.chooseRl = finder.castView(view, R.id.chooseRl, "field 'chooseRl'");
    // DebouncingOnClickListener drops a click that comes too soon after one it has just handled,
    // so a quick double tap on the row fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personTv, "field 'personTv'");
    target.personTv = finder.castView(view, R.id.personTv, "field 'personTv'");
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    // Both views share onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named titleLayout while the layout id is starTitleLayout; the error label uses
    // the field name.
    view = finder.findRequiredView(source, R.id.starTitleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.starTitleLayout, "field 'titleLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.chooseRl = null;
    target.personTv = null;
    target.suggestionsEt = null;
    target.recyclerView = null;
    target.commitBtn = null;
    target.titleLayout = null;
  }
}
