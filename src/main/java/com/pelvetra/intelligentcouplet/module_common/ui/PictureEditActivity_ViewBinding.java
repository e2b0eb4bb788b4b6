/*
 * Binds the views of PictureEditActivity's layout into the activity's fields and later clears
 * them. The constructor looks up each view by resource id under source and assigns it directly to
 * a field of the activity, so those fields are usable only after construction. unbind reverses
 * this by nulling the same fields and dropping the reference to the activity. A binding can be
 * unbound once; a second call throws.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.DrawView;

public class PictureEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Nulling it marks this binding as cleared, which the check in unbind depends
   * on.
   */
  private PictureEditActivity target;

  /**
   * Every lookup is required: if an id is missing under source, ButterKnife's Utils throws, and
   * the quoted field name appears in the message. The AsType variants also cast to the given
   * class, so a layout view of the wrong type fails here rather than at first use.
   */
  public PictureEditActivity_ViewBinding(PictureEditActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound without a type argument, so this field receives a plain View.
    target.rectRedPaint = Utils.findRequiredView(source, R.id.rectRedPaint, "field 'rectRedPaint'");
    target.rectYellowPaint = Utils.findRequiredView(source, R.id.rectYellowPaint, "field 'rectYellowPaint'");
    target.rectBluePaint = Utils.findRequiredView(source, R.id.rectBluePaint, "field 'rectBluePaint'");
    target.rectClearDraw = Utils.findRequiredView(source, R.id.rectClearDraw, "field 'rectClearDraw'");
    // The field lockDraw is bound to the id lock, whose name differs from the field's. Renaming
    // either the id or the field means updating this line.
    target.lockDraw = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lockDraw'", TextView.class);
    target.rectCompleteDraw = Utils.findRequiredView(source, R.id.rectCompleteDraw, "field 'rectCompleteDraw'");
    target.rectRedPaintSelected = Utils.findRequiredView(source, R.id.rectRedPaintSelected, "field 'rectRedPaintSelected'");
    target.rectYellowPaintSelected = Utils.findRequiredView(source, R.id.rectYellowPaintSelected, "field 'rectYellowPaintSelected'");
    target.recttBluePaintSelected = Utils.findRequiredView(source, R.id.recttBluePaintSelected, "field 'recttBluePaintSelected'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line1Selected = Utils.findRequiredView(source, R.id.line1Selected, "field 'line1Selected'");
    target.line2Selected = Utils.findRequiredView(source, R.id.line2Selected, "field 'line2Selected'");
    target.line3Selected = Utils.findRequiredView(source, R.id.line3Selected, "field 'line3Selected'");
    target.line1_p = Utils.findRequiredView(source, R.id.line1_p, "field 'line1_p'");
    target.line2_p = Utils.findRequiredView(source, R.id.line2_p, "field 'line2_p'");
    target.line3_p = Utils.findRequiredView(source, R.id.line3_p, "field 'line3_p'");
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // touchView takes the view with id myView, cast to DrawView.
    target.touchView = Utils.findRequiredViewAsType(source, R.id.myView, "field 'touchView'", DrawView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. The null check turns
    // a second unbind into an IllegalStateException instead of a silent no-op.
    PictureEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's one for one; a field bound there but missing here
    // keeps its view after unbind.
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
