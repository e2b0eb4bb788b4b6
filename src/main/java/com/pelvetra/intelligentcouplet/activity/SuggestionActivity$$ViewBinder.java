/*
 * Connects each view in the inflated layout to its SuggestionActivity field and sends clicks to
 * the activity's handlers. For every id, bind looks the view up in source through the Finder and
 * casts it into the target's field. For clickable ids it also attaches a DebouncingOnClickListener
 * that forwards to onViewClicked, onViewClicked1 or onViewClicked2. unbind later sets every field
 * that bind assigned back to null.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * Because fields are reached through T, the same binder also fills any subclass of
 * SuggestionActivity.
 */
public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView or castView call gets a description string that ButterKnife puts in its
   * exception message when the id is missing or the view has the wrong type. Such a failure stops
   * binding at that point, so fields later in this method stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call applies to the view
    // found just before it.
    View view;
    // The toolbar pair is bound as plain fields, and the activity passes both to
    // setToolBarTitleAndBack.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Each rating level uses one image, one label and one point indicator, bound here in that
    // order; onViewClicked1 and unSelectStatus switch them between selected and unselected.
    view = finder.findRequiredView(source, R.id.verySatisfactionIv, "field 'verySatisfactionIv'");
    target.verySatisfactionIv = finder.castView(view, R.id.verySatisfactionIv, "field 'verySatisfactionIv'");
    view = finder.findRequiredView(source, R.id.noSatisfactionIv, "field 'noSatisfactionIv'");
    target.noSatisfactionIv = finder.castView(view, R.id.noSatisfactionIv, "field 'noSatisfactionIv'");
    view = finder.findRequiredView(source, R.id.satisfactionIv, "field 'satisfactionIv'");
    target.satisfactionIv = finder.castView(view, R.id.satisfactionIv, "field 'satisfactionIv'");
    view = finder.findRequiredView(source, R.id.generalIv, "field 'generalIv'");
    target.generalIv = finder.castView(view, R.id.generalIv, "field 'generalIv'");
    view = finder.findRequiredView(source, R.id.verySatisfactionTv, "field 'verySatisfactionTv'");
    target.verySatisfactionTv = finder.castView(view, R.id.verySatisfactionTv, "field 'verySatisfactionTv'");
    view = finder.findRequiredView(source, R.id.noSatisfactionTv, "field 'noSatisfactionTv'");
    target.noSatisfactionTv = finder.castView(view, R.id.noSatisfactionTv, "field 'noSatisfactionTv'");
    view = finder.findRequiredView(source, R.id.satisfactionTv, "field 'satisfactionTv'");
    target.satisfactionTv = finder.castView(view, R.id.satisfactionTv, "field 'satisfactionTv'");
    view = finder.findRequiredView(source, R.id.generalTv, "field 'generalTv'");
    target.generalTv = finder.castView(view, R.id.generalTv, "field 'generalTv'");
    view = finder.findRequiredView(source, R.id.verySatisfactionIv_point, "field 'verySatisfactionIv_point'");
    target.verySatisfactionIv_point = finder.castView(view, R.id.verySatisfactionIv_point, "field 'verySatisfactionIv_point'");
    view = finder.findRequiredView(source, R.id.noSatisfactionIv_point, "field 'noSatisfactionIv_point'");
    target.noSatisfactionIv_point = finder.castView(view, R.id.noSatisfactionIv_point, "field 'noSatisfactionIv_point'");
    view = finder.findRequiredView(source, R.id.satisfactionIv_point, "field 'satisfactionIv_point'");
    target.satisfactionIv_point = finder.castView(view, R.id.satisfactionIv_point, "field 'satisfactionIv_point'");
    view = finder.findRequiredView(source, R.id.generalIv_point, "field 'generalIv_point'");
    target.generalIv_point = finder.castView(view, R.id.generalIv_point, "field 'generalIv_point'");
    // The description names both a field and a method because this id is bound as a field and also
    // takes a click handler.
    view = finder.findRequiredView(source, R.id.verySatisfactionLL, "field 'verySatisfactionLL' and method 'onViewClicked1'");
    target.verySatisfactionLL = finder.castView(view, R.id.verySatisfactionLL, "field 'verySatisfactionLL'");
    // ButterKnife's DebouncingOnClickListener calls doClick instead of onClick. It drops a click
    // that comes in while an earlier click's re-enable is still pending, and that state is shared
    // by all its listeners, so taps on two rows at nearly the same moment run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter, so each listener can hold it. All four rating rows call the
        // same onViewClicked1, which uses p0's id to tell them apart.
        target.onViewClicked1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noSatisfactionLL, "field 'noSatisfactionLL' and method 'onViewClicked1'");
    target.noSatisfactionLL = finder.castView(view, R.id.noSatisfactionLL, "field 'noSatisfactionLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfactionLL, "field 'satisfactionLL' and method 'onViewClicked1'");
    target.satisfactionLL = finder.castView(view, R.id.satisfactionLL, "field 'satisfactionLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.generalLL, "field 'generalLL' and method 'onViewClicked1'");
    target.generalLL = finder.castView(view, R.id.generalLL, "field 'generalLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // actualCost_layout is only a field with no handler; updateView shows or hides it depending on
    // whether there is a cost to pay.
    view = finder.findRequiredView(source, R.id.actualCost_layout, "field 'actualCost_layout'");
    target.actualCost_layout = finder.castView(view, R.id.actualCost_layout, "field 'actualCost_layout'");
    // Both radio buttons go to onViewClicked2, which sets the activity's isRepeat from the tapped
    // id.
    view = finder.findRequiredView(source, R.id.repeatCb, "field 'repeatCb' and method 'onViewClicked2'");
    target.repeatCb = finder.castView(view, R.id.repeatCb, "field 'repeatCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noRepeatCb, "field 'noRepeatCb' and method 'onViewClicked2'");
    target.noRepeatCb = finder.castView(view, R.id.noRepeatCb, "field 'noRepeatCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // nameEt is a TextView field that still takes clicks; the click goes to onViewClicked, which
    // opens the signature pad.
    view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt' and method 'onViewClicked'");
    target.nameEt = finder.castView(view, R.id.nameEt, "field 'nameEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestionsEt, "field 'suggestionsEt'");
    target.suggestionsEt = finder.castView(view, R.id.suggestionsEt, "field 'suggestionsEt'");
    // commitBtn gets no listener here; the activity attaches its own listener through ClickProxy
    // in initView.
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view = finder.findRequiredView(source, R.id.writeIv, "field 'writeIv'");
    target.writeIv = finder.castView(view, R.id.writeIv, "field 'writeIv'");
    view = finder.findRequiredView(source, R.id.actualCost_tv, "field 'actualCostTv'");
    target.actualCostTv = finder.castView(view, R.id.actualCost_tv, "field 'actualCostTv'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The offline and online pay buttons share onViewClicked with nameEt, and that method sets
    // payChannel from the clicked id before submitting.
    view = finder.findRequiredView(source, R.id.btn_offline_pay, "field 'btnOfflinePay' and method 'onViewClicked'");
    target.btnOfflinePay = finder.castView(view, R.id.btn_offline_pay, "field 'btnOfflinePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_online_pay, "field 'btnOnlinePay' and method 'onViewClicked'");
    target.btnOnlinePay = finder.castView(view, R.id.btn_online_pay, "field 'btnOnlinePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on their views. Any
   * activity code that reads these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.verySatisfactionIv = null;
    target.noSatisfactionIv = null;
    target.satisfactionIv = null;
    target.generalIv = null;
    target.verySatisfactionTv = null;
    target.noSatisfactionTv = null;
    target.satisfactionTv = null;
    target.generalTv = null;
    target.verySatisfactionIv_point = null;
    target.noSatisfactionIv_point = null;
    target.satisfactionIv_point = null;
    target.generalIv_point = null;
    target.verySatisfactionLL = null;
    target.noSatisfactionLL = null;
    target.satisfactionLL = null;
    target.generalLL = null;
    target.actualCost_layout = null;
    target.repeatCb = null;
    target.noRepeatCb = null;
    target.nameEt = null;
    target.suggestionsEt = null;
    target.commitBtn = null;
    target.writeIv = null;
    target.actualCostTv = null;
    target.tvDesc = null;
    target.btnOfflinePay = null;
    target.btnOnlinePay = null;
    target.llPay = null;
    target.scrollView = null;
  }
}
