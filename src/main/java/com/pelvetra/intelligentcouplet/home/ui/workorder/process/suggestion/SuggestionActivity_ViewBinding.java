/*
 * Connects a SuggestionActivity instance to the views of an inflated layout, and later detaches it
 * again. The constructor looks up each view by resource id, casts it to the type of the matching
 * activity field and stores it in that field. For the nine clickable views it also keeps its own
 * reference and installs a debouncing click listener that forwards to one of the activity's three
 * click handlers. unbind may be called at most once after construction: it nulls every activity
 * field, removes the nine listeners and drops its own references, so this object no longer ties
 * the activity to its views.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.PLEditText;

public class SuggestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private SuggestionActivity target;

  /**
   * Raw references to each view that gets a click listener. They are kept apart from the
   * activity's typed fields so unbind can still remove the listeners after those fields are
   * nulled.
   */
  private View verySatisfactionLLView;
  private View noSatisfactionLLView;
  private View satisfactionLLView;
  private View generalLLView;
  private View repeatCbView;
  private View noRepeatCbView;
  private View nameEtView;
  private View btnOfflinePayView;
  private View btnOnlinePayView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once as a plain View, cast for the
    // activity field, remembered in its own field and then given its listener.
    View view;
    // findRequiredViewAsType throws instead of returning null when source has no view with this id
    // or the view has another type. The quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.verySatisfactionIv = Utils.findRequiredViewAsType(source, R.id.verySatisfactionIv, "field 'verySatisfactionIv'", ImageView.class);
    target.noSatisfactionIv = Utils.findRequiredViewAsType(source, R.id.noSatisfactionIv, "field 'noSatisfactionIv'", ImageView.class);
    target.satisfactionIv = Utils.findRequiredViewAsType(source, R.id.satisfactionIv, "field 'satisfactionIv'", ImageView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.generalIv, "field 'generalIv'", ImageView.class);
    target.verySatisfactionTv = Utils.findRequiredViewAsType(source, R.id.verySatisfactionTv, "field 'verySatisfactionTv'", TextView.class);
    target.noSatisfactionTv = Utils.findRequiredViewAsType(source, R.id.noSatisfactionTv, "field 'noSatisfactionTv'", TextView.class);
    target.satisfactionTv = Utils.findRequiredViewAsType(source, R.id.satisfactionTv, "field 'satisfactionTv'", TextView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.generalTv, "field 'generalTv'", TextView.class);
    target.verySatisfactionIv_point = Utils.findRequiredViewAsType(source, R.id.verySatisfactionIv_point, "field 'verySatisfactionIv_point'", ImageView.class);
    target.noSatisfactionIv_point = Utils.findRequiredViewAsType(source, R.id.noSatisfactionIv_point, "field 'noSatisfactionIv_point'", ImageView.class);
    target.satisfactionIv_point = Utils.findRequiredViewAsType(source, R.id.satisfactionIv_point, "field 'satisfactionIv_point'", ImageView.class);
    target.generalIv_point = Utils.findRequiredViewAsType(source, R.id.generalIv_point, "field 'generalIv_point'", ImageView.class);
    // The description names both the field and the handler, so a missing view reports which click
    // binding failed.
    view = Utils.findRequiredView(source, R.id.verySatisfactionLL, "field 'verySatisfactionLL' and method 'onViewClicked1'");
    target.verySatisfactionLL = Utils.castView(view, R.id.verySatisfactionLL, "field 'verySatisfactionLL'", LinearLayout.class);
    verySatisfactionLLView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches the handler only once. doClick receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four satisfaction rows share onViewClicked1, so that handler must tell them apart by
        // the view passed in, for example by its id.
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noSatisfactionLL, "field 'noSatisfactionLL' and method 'onViewClicked1'");
    target.noSatisfactionLL = Utils.castView(view, R.id.noSatisfactionLL, "field 'noSatisfactionLL'", LinearLayout.class);
    noSatisfactionLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.satisfactionLL, "field 'satisfactionLL' and method 'onViewClicked1'");
    target.satisfactionLL = Utils.castView(view, R.id.satisfactionLL, "field 'satisfactionLL'", LinearLayout.class);
    satisfactionLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generalLL, "field 'generalLL' and method 'onViewClicked1'");
    target.generalLL = Utils.castView(view, R.id.generalLL, "field 'generalLL'", LinearLayout.class);
    generalLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // Views without a handler are only assigned to the activity and need no stored reference for
    // unbind.
    target.actualCost_layout = Utils.findRequiredViewAsType(source, R.id.actualCost_layout, "field 'actualCost_layout'", LinearLayout.class);
    // repeatCb and noRepeatCb both route to onViewClicked2.
    view = Utils.findRequiredView(source, R.id.repeatCb, "field 'repeatCb' and method 'onViewClicked2'");
    target.repeatCb = Utils.castView(view, R.id.repeatCb, "field 'repeatCb'", RadioButton.class);
    repeatCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noRepeatCb, "field 'noRepeatCb' and method 'onViewClicked2'");
    target.noRepeatCb = Utils.castView(view, R.id.noRepeatCb, "field 'noRepeatCb'", RadioButton.class);
    noRepeatCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // nameEt is bound as a TextView and routed to onViewClicked, the same handler used by the two
    // pay buttons below.
    view = Utils.findRequiredView(source, R.id.nameEt, "field 'nameEt' and method 'onViewClicked'");
    target.nameEt = Utils.castView(view, R.id.nameEt, "field 'nameEt'", TextView.class);
    nameEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // suggestionsEt is bound as the project's PLEditText type, so the layout view with this id
    // must be that class or a subclass of it.
    target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", PLEditText.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", Button.class);
    target.writeIv = Utils.findRequiredViewAsType(source, R.id.writeIv, "field 'writeIv'", ImageView.class);
    target.actualCostTv = Utils.findRequiredViewAsType(source, R.id.actualCost_tv, "field 'actualCostTv'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_offline_pay, "field 'btnOfflinePay' and method 'onViewClicked'");
    target.btnOfflinePay = Utils.castView(view, R.id.btn_offline_pay, "field 'btnOfflinePay'", Button.class);
    btnOfflinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_online_pay, "field 'btnOnlinePay' and method 'onViewClicked'");
    target.btnOnlinePay = Utils.castView(view, R.id.btn_online_pay, "field 'btnOnlinePay'", Button.class);
    btnOnlinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain field assignments with no listeners.
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.solutionInformationRB = Utils.findRequiredViewAsType(source, R.id.solutionInformationRB, "field 'solutionInformationRB'", RatingBar.class);
    target.processingSpeedRB = Utils.findRequiredViewAsType(source, R.id.processingSpeedRB, "field 'processingSpeedRB'", RatingBar.class);
    target.serviceAttitudeRB = Utils.findRequiredViewAsType(source, R.id.serviceAttitudeRB, "field 'serviceAttitudeRB'", RatingBar.class);
    target.ratingBarLayout = Utils.findRequiredViewAsType(source, R.id.ratingBarLayout, "field 'ratingBarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    SuggestionActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view hierarchy. Activity code that
    // reads these fields after unbind gets null.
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
    target.solutionInformationRB = null;
    target.processingSpeedRB = null;
    target.serviceAttitudeRB = null;
    target.ratingBarLayout = null;

    // Listeners are removed through the stored views because each anonymous listener captures
    // target and would otherwise keep the activity reachable from its view.
    verySatisfactionLLView.setOnClickListener(null);
    verySatisfactionLLView = null;
    noSatisfactionLLView.setOnClickListener(null);
    noSatisfactionLLView = null;
    satisfactionLLView.setOnClickListener(null);
    satisfactionLLView = null;
    generalLLView.setOnClickListener(null);
    generalLLView = null;
    repeatCbView.setOnClickListener(null);
    repeatCbView = null;
    noRepeatCbView.setOnClickListener(null);
    noRepeatCbView = null;
    nameEtView.setOnClickListener(null);
    nameEtView = null;
    btnOfflinePayView.setOnClickListener(null);
    btnOfflinePayView = null;
    btnOnlinePayView.setOnClickListener(null);
    btnOnlinePayView = null;
  }
}
