/*
 * Connects HourAnalyzeFragment's chart and text fields to views found by id in source, checking
 * each lookup against the expected class. unbind nulls all of those fields and throws if the
 * bindings were already cleared.
 */
package com.pelvetra.intelligentcouplet.mine.ui.workinghour;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.mine.widget.chart.AnalyzeCircleChart;
import com.pelvetra.intelligentcouplet.mine.widget.chart.AnalyzeLineChart;

public class HourAnalyzeFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a non-null value means the bindings are live.
   */
  private HourAnalyzeFragment target;

  public HourAnalyzeFragment_ViewBinding(HourAnalyzeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the field when the id is absent from source or
    // the view is not of the given class.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'lineChart'", AnalyzeLineChart.class);
    target.chartCommon = Utils.findRequiredViewAsType(source, R.id.chart_common, "field 'chartCommon'", AnalyzeCircleChart.class);
    target.chartOwner = Utils.findRequiredViewAsType(source, R.id.chart_owner, "field 'chartOwner'", AnalyzeCircleChart.class);
    target.tvCommonOrder = Utils.findRequiredViewAsType(source, R.id.tv_common_order, "field 'tvCommonOrder'", TextView.class);
    target.tvPrivateOrder = Utils.findRequiredViewAsType(source, R.id.tv_private_order, "field 'tvPrivateOrder'", TextView.class);
    target.tvMemberOrder = Utils.findRequiredViewAsType(source, R.id.tv_member_order, "field 'tvMemberOrder'", TextView.class);
    target.tvOwnerOrder = Utils.findRequiredViewAsType(source, R.id.tv_owner_order, "field 'tvOwnerOrder'", TextView.class);
    target.tvOwnerRatio = Utils.findRequiredViewAsType(source, R.id.tv_owner_ratio, "field 'tvOwnerRatio'", TextView.class);
    target.tvCommonRatio = Utils.findRequiredViewAsType(source, R.id.tv_common_ratio, "field 'tvCommonRatio'", TextView.class);
  }

  @Override
  public void unbind() {
    HourAnalyzeFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment let go of its views while the fragment object itself
    // lives on.
    target.lineChart = null;
    target.chartCommon = null;
    target.chartOwner = null;
    target.tvCommonOrder = null;
    target.tvPrivateOrder = null;
    target.tvMemberOrder = null;
    target.tvOwnerOrder = null;
    target.tvOwnerRatio = null;
    target.tvCommonRatio = null;
  }
}
