/*
 * Binds the views of the picture-editing layout to the activity's fields, and clears them again.
 * bind looks up each required view by resource id through the Finder and assigns it to the target.
 * Some views first go through castView so they can be stored in fields of a more specific type.
 * unbind nulls the same 23 fields that bind sets, so after it runs the activity holds no view
 * references. bind must run before the activity touches any of these fields, and unbind only after
 * it stops using them.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.pictureediting.DrawView;

/**
 * The generic bound lets this one binder serve PictureEditActivity and any subclass of it.
 */
public class PictureEditActivity$$ViewBinder<T extends PictureEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so binding stops at the first missing view. Fields bound before that point stay set.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Plain View fields take the lookup result directly with no cast, since findRequiredView
    // already returns a View.
    view = finder.findRequiredView(source, R.id.rectRedPaint, "field 'rectRedPaint'");
    target.rectRedPaint = view;
    view = finder.findRequiredView(source, R.id.rectYellowPaint, "field 'rectYellowPaint'");
    target.rectYellowPaint = view;
    view = finder.findRequiredView(source, R.id.rectBluePaint, "field 'rectBluePaint'");
    target.rectBluePaint = view;
    view = finder.findRequiredView(source, R.id.rectClearDraw, "field 'rectClearDraw'");
    target.rectClearDraw = view;
    // The id lock fills the field lockDraw, and the description names the field rather than the
    // id, so an error message points at the field.
    view = finder.findRequiredView(source, R.id.lock, "field 'lockDraw'");
    target.lockDraw = finder.castView(view, R.id.lock, "field 'lockDraw'");
    view = finder.findRequiredView(source, R.id.rectCompleteDraw, "field 'rectCompleteDraw'");
    target.rectCompleteDraw = view;
    view = finder.findRequiredView(source, R.id.rectRedPaintSelected, "field 'rectRedPaintSelected'");
    target.rectRedPaintSelected = view;
    view = finder.findRequiredView(source, R.id.rectYellowPaintSelected, "field 'rectYellowPaintSelected'");
    target.rectYellowPaintSelected = view;
    view = finder.findRequiredView(source, R.id.recttBluePaintSelected, "field 'recttBluePaintSelected'");
    target.recttBluePaintSelected = view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.line1Selected, "field 'line1Selected'");
    target.line1Selected = view;
    view = finder.findRequiredView(source, R.id.line2Selected, "field 'line2Selected'");
    target.line2Selected = view;
    view = finder.findRequiredView(source, R.id.line3Selected, "field 'line3Selected'");
    target.line3Selected = view;
    view = finder.findRequiredView(source, R.id.line1_p, "field 'line1_p'");
    target.line1_p = view;
    view = finder.findRequiredView(source, R.id.line2_p, "field 'line2_p'");
    target.line2_p = view;
    view = finder.findRequiredView(source, R.id.line3_p, "field 'line3_p'");
    target.line3_p = view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // The last lookup links id myView to the field touchView; its description also names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.myView, "field 'touchView'");
    target.touchView = finder.castView(view, R.id.myView, "field 'touchView'");
  }

  /**
   * Only assigns null, in the same order that bind set the fields; it looks nothing up, so it
   * needs no Finder or source.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rectRedPaint = null;
    target.rectYellowPaint = null;
    target.rectBluePaint = null;
    target.rectClearDraw = null;
    target.lockDraw = null;
    target.rectCompleteDraw = null;
    target.rectRedPaintSelected = null;
    target.rectYellowPaintSelected = null;
    target.recttBluePaintSelected = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line1Selected = null;
    target.line2Selected = null;
    target.line3Selected = null;
    target.line1_p = null;
    target.line2_p = null;
    target.line3_p = null;
    target.tv_back = null;
    target.tv_next = null;
    target.touchView = null;
  }
}
