/*
 * Attaches the six views of the work-hour analysis screen to a HourAnalyzeFragment. bind looks up
 * each one by id as a required view and casts it to its field's declared type before assigning it.
 * These are the custom line chart, the clickable area and people rows, the pie chart and the two
 * row labels. unbind sets all six fields back to null so the fragment no longer keeps the views.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.ui.chart.CustomLineChart;
import com.github.mikephil.charting.charts.PieChart;

public class HourAnalyzeFragment$$ViewBinder<T extends HourAnalyzeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLinechart'");
    target.mLinechart = finder.castView(view, R.id.line_chart, "field 'mLinechart'");
    view = finder.findRequiredView(source, R.id.areaLL, "field 'mAreaLL'");
    target.mAreaLL = finder.castView(view, R.id.areaLL, "field 'mAreaLL'");
    view = finder.findRequiredView(source, R.id.peopleLL, "field 'mPeopleLL'");
    target.mPeopleLL = finder.castView(view, R.id.peopleLL, "field 'mPeopleLL'");
    view = finder.findRequiredView(source, R.id.mPieChart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.mPieChart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.areaTv, "field 'areaTv'");
    target.areaTv = finder.castView(view, R.id.areaTv, "field 'areaTv'");
    view = finder.findRequiredView(source, R.id.peopleTv, "field 'peopleTv'");
    target.peopleTv = finder.castView(view, R.id.peopleTv, "field 'peopleTv'");
  }

  @Override
  public void unbind(T target) {
    target.mLinechart = null;
    target.mAreaLL = null;
    target.mPeopleLL = null;
    target.mPieChart = null;
    target.areaTv = null;
    target.peopleTv = null;
  }
}
