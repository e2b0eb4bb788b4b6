/*
 * Wires each view field of a VisitorInfoActivity to its view. bind looks up every id in the source
 * through the finder, casts the view to the field's type and assigns it. A required view that is
 * absent makes the lookup fail instead of leaving a null field. unbind nulls the same fields so
 * the activity stops holding the views. bind must run before the activity reads any of these
 * fields, and the two methods must name the same fields.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;

public class VisitorInfoActivity$$ViewBinder<T extends VisitorInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then stores it
    // cast, so the pairs are independent and their order does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ownerName_tv, "field 'ownerNameTv'");
    target.ownerNameTv = finder.castView(view, R.id.ownerName_tv, "field 'ownerNameTv'");
    view = finder.findRequiredView(source, R.id.ownerCellphone_tv, "field 'ownerCellphoneTv'");
    target.ownerCellphoneTv = finder.castView(view, R.id.ownerCellphone_tv, "field 'ownerCellphoneTv'");
    view = finder.findRequiredView(source, R.id.visitorCarNumber_tv, "field 'visitorCarNumberTv'");
    target.visitorCarNumberTv = finder.castView(view, R.id.visitorCarNumber_tv, "field 'visitorCarNumberTv'");
    view = finder.findRequiredView(source, R.id.visitDate_tv, "field 'visitDateTv'");
    target.visitDateTv = finder.castView(view, R.id.visitDate_tv, "field 'visitDateTv'");
    view = finder.findRequiredView(source, R.id.visitorName_tv, "field 'visitorNameTv'");
    target.visitorNameTv = finder.castView(view, R.id.visitorName_tv, "field 'visitorNameTv'");
    view = finder.findRequiredView(source, R.id.visitphone_tv, "field 'visitphoneTv'");
    target.visitphoneTv = finder.castView(view, R.id.visitphone_tv, "field 'visitphoneTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.call_ivw, "field 'callIvw'");
    target.callIvw = finder.castView(view, R.id.call_ivw, "field 'callIvw'");
    view = finder.findRequiredView(source, R.id.call_ivw1, "field 'callIvw1'");
    target.callIvw1 = finder.castView(view, R.id.call_ivw1, "field 'callIvw1'");
    view = finder.findRequiredView(source, R.id.owner_invalid_card_rlt, "field 'ownerInvalidCardRlt'");
    target.ownerInvalidCardRlt = finder.castView(view, R.id.owner_invalid_card_rlt, "field 'ownerInvalidCardRlt'");
    view = finder.findRequiredView(source, R.id.content_scroll_vw, "field 'contentScrollVw'");
    target.contentScrollVw = finder.castView(view, R.id.content_scroll_vw, "field 'contentScrollVw'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The message names the field exactly as it is declared, getTvContent1, even though the id is
    // tv_content1.
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'getTvContent1'");
    target.getTvContent1 = finder.castView(view, R.id.tv_content1, "field 'getTvContent1'");
  }

  @Override
  public void unbind(T target) {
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
