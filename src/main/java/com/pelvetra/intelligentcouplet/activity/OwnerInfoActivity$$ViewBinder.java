/*
 * Connects each view field of OwnerInfoActivity to the view with the matching resource id under
 * the given source, and clears those fields again on unbind. bind looks up each id as a required
 * view and casts it to the field's type. unbind sets every bound field back to null, so the
 * activity stops holding the views.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class OwnerInfoActivity$$ViewBinder<T extends OwnerInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails in ButterKnife at this
   * point. The quoted field name is the text used to report which one is missing, and the single
   * view local is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.toolbar_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.head_ivW, "field 'headIvW'");
    target.headIvW = finder.castView(view, R.id.head_ivW, "field 'headIvW'");
    view = finder.findRequiredView(source, R.id.divider_vw, "field 'dividerVw'");
    // The divider field is declared as a plain View, so it is assigned directly with no cast step.
    target.dividerVw = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.owner_invalid_card_ivw, "field 'ownerInvalidCardIvw'");
    target.ownerInvalidCardIvw = finder.castView(view, R.id.owner_invalid_card_ivw, "field 'ownerInvalidCardIvw'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.owner_invalid_card_rlt, "field 'ownerInvalidCardRlt'");
    target.ownerInvalidCardRlt = finder.castView(view, R.id.owner_invalid_card_rlt, "field 'ownerInvalidCardRlt'");
  }

  /**
   * The eight fields nulled here are the same eight assigned in bind; a field added to bind needs
   * a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.titleTv = null;
    target.headIvW = null;
    target.dividerVw = null;
    target.recyclerView = null;
    target.ownerInvalidCardIvw = null;
    target.tv1 = null;
    target.ownerInvalidCardRlt = null;
  }
}
