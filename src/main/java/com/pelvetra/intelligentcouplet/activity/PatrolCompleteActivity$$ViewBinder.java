/*
 * Connects each view field of PatrolCompleteActivity to the view with the matching resource id
 * under the given source, and clears those fields on unbind. bind looks up every id as a required
 * view and casts it to its field's type, covering the toolbar and title, the point list, the note
 * field, the picture list, the scroll view, the commit button and the map container. unbind nulls
 * each of them, so the activity no longer keeps references to the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class PatrolCompleteActivity$$ViewBinder<T extends PatrolCompleteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the layout; a missing one fails in ButterKnife, and the quoted field
   * name is the text used to report which one. A view of the wrong type fails at the castView
   * step. The single view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    view = finder.findRequiredView(source, R.id.selectPicRv, "field 'selectPicRv'");
    target.selectPicRv = finder.castView(view, R.id.selectPicRv, "field 'selectPicRv'");
    view = finder.findRequiredView(source, R.id.ll_orders_complete, "field 'llOrdersComplete'");
    target.llOrdersComplete = finder.castView(view, R.id.ll_orders_complete, "field 'llOrdersComplete'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The map container is bound here along with the other views, while the map view placed in it
    // is built by the activity later.
    view = finder.findRequiredView(source, R.id.ll_map, "field 'llMap'");
    target.llMap = finder.castView(view, R.id.ll_map, "field 'llMap'");
  }

  /**
   * Nulls the same nine fields assigned in bind; any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.suggestionsEt = null;
    target.selectPicRv = null;
    target.llOrdersComplete = null;
    target.scrollView = null;
    target.btnCommit = null;
    target.llMap = null;
  }
}
