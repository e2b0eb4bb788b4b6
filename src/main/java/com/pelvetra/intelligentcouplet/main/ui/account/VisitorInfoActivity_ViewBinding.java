/*
 * Binds the annotated view fields of VisitorInfoActivity to views found in a source view and
 * clears them again on unbind. The constructor looks up each id and casts it to the field's type,
 * failing with the quoted field description if a view is missing or of another type. unbind may be
 * called once; the target reference is dropped first, so a second call throws.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class VisitorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private VisitorInfoActivity target;

  /**
   * Each lookup is required, so the layout must contain all fifteen ids, and the activity's fields
   * must not be private because they are assigned directly from this class.
   */
  public VisitorInfoActivity_ViewBinding(VisitorInfoActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.ownerName_tv, "field 'ownerNameTv'", TextView.class);
    target.ownerCellphoneTv = Utils.findRequiredViewAsType(source, R.id.ownerCellphone_tv, "field 'ownerCellphoneTv'", TextView.class);
    target.visitorCarNumberTv = Utils.findRequiredViewAsType(source, R.id.visitorCarNumber_tv, "field 'visitorCarNumberTv'", TextView.class);
    target.visitDateTv = Utils.findRequiredViewAsType(source, R.id.visitDate_tv, "field 'visitDateTv'", TextView.class);
    target.visitorNameTv = Utils.findRequiredViewAsType(source, R.id.visitorName_tv, "field 'visitorNameTv'", TextView.class);
    target.visitphoneTv = Utils.findRequiredViewAsType(source, R.id.visitphone_tv, "field 'visitphoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.callIvw = Utils.findRequiredViewAsType(source, R.id.call_ivw, "field 'callIvw'", ImageView.class);
    target.callIvw1 = Utils.findRequiredViewAsType(source, R.id.call_ivw1, "field 'callIvw1'", ImageView.class);
    target.ownerInvalidCardRlt = Utils.findRequiredViewAsType(source, R.id.owner_invalid_card_rlt, "field 'ownerInvalidCardRlt'", RelativeLayout.class);
    target.contentScrollVw = Utils.findRequiredViewAsType(source, R.id.content_scroll_vw, "field 'contentScrollVw'", ScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.getTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'getTvContent1'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorInfoActivity target = this.target;
    // Guards against a double unbind; the check runs before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so the activity no longer references them; using a
    // field after unbind would hit null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ownerNameTv = null;
    target.ownerCellphoneTv = null;
    target.visitorCarNumberTv = null;
    target.visitDateTv = null;
    target.visitorNameTv = null;
    target.visitphoneTv = null;
    target.addressTv = null;
    target.callIvw = null;
    target.callIvw1 = null;
    target.ownerInvalidCardRlt = null;
    target.contentScrollVw = null;
    target.tvContent = null;
    target.getTvContent1 = null;
  }
}
