/*
 * Charts monthly work-order figures and a per-month split of those orders. initData asks
 * ManHourInfoController for the analysis and shows a progress dialog. The reply arrives as an
 * EventBus event with code GET_WORK_TIME_ANALYZE_INFO. Its handler rebuilds the month list, the
 * two line series and the month-to-detail map, then draws the line chart and a pie chart for the
 * starting month. Tapping a line-chart point selects that month's detail, and the area and people
 * rows redraw the pie for that month by area or by reporter, so mCurrentSelectedMonth is the state
 * all three paths share.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MonthDetailBean;
import com.pelvetra.intelligentcouplet.bean.WorkTimeAnalysisResp;
import com.pelvetra.intelligentcouplet.controller.ManHourInfoController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.chart.CustomLineChart;
import com.pelvetra.intelligentcouplet.ui.chart.LineChartManager;
import com.pelvetra.intelligentcouplet.ui.chart.PieChartEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工时信息Fragment
 */
public class HourAnalyzeFragment extends IBaseFragment implements View.OnClickListener {
    @Bind(R.id.line_chart)
    CustomLineChart mLinechart;
    @Bind(R.id.areaLL)
    LinearLayout mAreaLL;
    @Bind(R.id.peopleLL)
    LinearLayout mPeopleLL;
    @Bind(R.id.mPieChart)
    PieChart mPieChart;
    /**
     * 公区
     */
    private final int TYPE_AREA = 1;
    /**
     * 人员
     */
    private final int TYPE_PEOPLE = 2;

    @Bind(R.id.areaTv)
    TextView areaTv;
    @Bind(R.id.peopleTv)
    TextView peopleTv;
    /**
     * Month numbers in reply order; the selection listener turns a point's x value into an index
     * into this list.
     */
    private ArrayList<Integer> monthList = new ArrayList<>();
    private List<Float> orderAuitedNum = new ArrayList<>();
    private List<Float> orderAuitedTimes = new ArrayList<>();
    private List<WorkTimeAnalysisResp> resultList = new ArrayList<>();
    //某月内容明细
    private MonthDetailBean mCurrentSelectedMonth;
    /**
     * Keyed by the month number as text without leading zeros; a period ending in -03 is stored
     * under "3", and onValueSelected builds its key the same way.
     */
    private HashMap<String, MonthDetailBean> monthData = new HashMap<String, MonthDetailBean>();
    private ManHourInfoController mManHourInfoController;
    /**
     * Largest value seen in either series. It starts at 50 and is only ever raised, never reset
     * when a new reply arrives, and the y axis is sized from it.
     */
    private float mMaxYValue = 50f;

    @Override
    protected int getLayout() {
        return R.layout.fragment_houranalyze;
    }

    @Override
    protected void initView() {
        mAreaLL.setOnClickListener(this);
        mPeopleLL.setOnClickListener(this);
    }

    @Override
    protected void initVar() {
        initData();
    }

    protected void initData() {
        mManHourInfoController = new ManHourInfoController(getActivity());
        mManHourInfoController.getWorkTimeAnalysis();
        showProgress("加载中...");
    }

    public void updateLineChart(ArrayList<Integer> xValues,List<List<Float>> yValues) {
            LineChartManager mLineChartManager = new LineChartManager(mLinechart);
            //设置曲线的颜色
            List<Integer> colours = new ArrayList();
            colours.add(this.getResources().getColor(R.color.hours_info_type_selected_color));
            colours.add(this.getResources().getColor(R.color.hours_info_ordernum_linechart_color));
            //设置线的名称
            List<String> names = new ArrayList<>();
            names.add("工单数");
            names.add("工时数");
            //创建多条折线的图表
            mLineChartManager.showLineChart(xValues, yValues, names, colours);
            mLineChartManager.setDescription("");
            // The axis top is the largest value plus 50 and the bottom is -10; with mMaxYValue at
            // 80 this gives 130, and the third argument is 140.
            mLineChartManager.setYAxis(mMaxYValue + 50, -10, (int) (mMaxYValue + 60));
            mLinechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (monthList != null && monthList.size() > 0) {
                        //获取当前点中x的位置
                        //根据对应的月份获取月份明细数据
                        mCurrentSelectedMonth = monthData.get(monthList.get((int) e.getX()).toString());
                        updatePieChart(mCurrentSelectedMonth, TYPE_AREA);
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });
    }

    public void updatePieChart(MonthDetailBean bean, int type) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // A null detail, such as before any reply has arrived, leaves the pie chart and both label
        // colours unchanged.
        if (null == bean) {
            return;
        }

        PieEntry firstEntry = null;
        PieEntry secondEntry = null;

        if (type == TYPE_AREA) {

            peopleTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_unselected_color));
            areaTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_selected_color));

            // The counts arrive as strings and must be decimal integers, or Integer.valueOf throws
            // NumberFormatException.
            int pn = Integer.valueOf(bean.getPublicAreaOrderNum());
            int in = Integer.valueOf(bean.getInHouseOrderNum());

            // When both counts are 0, each slice gets 50 so the pie still shows two equal halves,
            // while the labels keep the real zero counts.
            if (pn == 0 && in == 0) {
                pn = 50;
                in = 50;
            }
            secondEntry = new PieEntry(pn, "公区工单数:" + bean.getPublicAreaOrderNum());
            firstEntry = new PieEntry(in, "户内工单数:" + bean.getInHouseOrderNum());
        } else if (type == TYPE_PEOPLE) {
            peopleTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_selected_color));
            areaTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_unselected_color));

            int sn = Integer.valueOf(bean.getServerOrderNum());//员工
            int on = Integer.valueOf(bean.getOwnerOrderNum());//业主

            // Same zero rule as the area split: two equal halves, real counts in the labels.
            if (sn == 0 && on == 0) {
                sn = 50;
                on = 50;
            }
            firstEntry = new PieEntry(sn, "员工报事工单数:" + bean.getServerOrderNum());
            secondEntry = new PieEntry(on, "业主报事工单数:" + bean.getOwnerOrderNum());
        }

        // Whichever branch runs, firstEntry keeps the line-chart colour and secondEntry the
        // selected colour; only the order changes, so the smaller slice comes first. For example,
        // in-house 3 and public 7 gives in-house then public, while in-house 7 and public 3 gives
        // public 3 then in-house 7. Ties take the else branch.
        int[] colors = new int[]{getResources().getColor(R.color.hours_info_ordernum_linechart_color),
                getResources().getColor(R.color.hours_info_type_selected_color)};
        //第一个为小一点的数，反之
        if (firstEntry.getValue() < secondEntry.getValue()) {
            entries.add(firstEntry);
            entries.add(secondEntry);
        } else {
            entries.add(secondEntry);
            entries.add(firstEntry);
            colors[0] = getResources().getColor(R.color.hours_info_type_selected_color);
            colors[1] = getResources().getColor(R.color.hours_info_ordernum_linechart_color);
        }

        if (entries.size() != 0) {
            PieChartEntity pieChartEntity = new PieChartEntity(mPieChart,
                    entries, new String[]{"", "", ""},
                    colors,
                    14.f, Color.GRAY, PieDataSet.ValuePosition.OUTSIDE_SLICE);

            pieChartEntity.setHoleEnabled(Color.WHITE, 60, Color.WHITE, 76);

            pieChartEntity.setLegendEnabled(false);
            pieChartEntity.setPercentValues(true);//设置显示值为百分比

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The pie is redrawn before the labels are recoloured, so the label colours still switch
        // when no month is selected and updatePieChart returns early.
        if (id == R.id.areaLL) {
            updatePieChart(mCurrentSelectedMonth, TYPE_AREA);
            peopleTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_unselected_color));
            areaTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_selected_color));


        } else if (id == R.id.peopleLL) {
            updatePieChart(mCurrentSelectedMonth, TYPE_PEOPLE);
            peopleTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_selected_color));
            areaTv.setTextColor(getActivity().getResources().getColor(R.color.hours_info_type_unselected_color));
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(com.pelvetra.intelligentcouplet.event.Event event) {
        if (event == null || event.getCode() != MsgConstant.GET_WORK_TIME_ANALYZE_INFO) {
            return;
        }
        // A null payload keeps the previous data and charts and only closes the progress dialog.
        if (event.getData() != null) {
            // The four collections are cleared before the null-data check, so a reply without data
            // leaves the old charts drawn while monthList is empty, and point taps then do
            // nothing.
            monthData.clear();
            monthList.clear();
            orderAuitedTimes.clear();
            orderAuitedNum.clear();

            HttpResult<List<WorkTimeAnalysisResp>> result = (HttpResult<List<WorkTimeAnalysisResp>>) event.getData();

            if (result.data == null) {
                closeProgress();
                return;
            }
            resultList = result.data;

            for (WorkTimeAnalysisResp wtar : resultList) {
                String yearAndMonth = wtar.getMonthPeriod();
                // Takes the text after the first hyphen, so a period ending in -07 gives "07",
                // which is stored as 7; without a hyphen the whole string is parsed.
                String month = yearAndMonth.substring(yearAndMonth.indexOf("-") + 1, yearAndMonth.length());
                monthList.add(Integer.valueOf(month));
                float auitedTimes = Float.valueOf(wtar.getMonthDetail().getCurrMonOrderAuitedTimes());
                orderAuitedTimes.add(auitedTimes);
                float auitedNum = Float.valueOf(wtar.getMonthDetail().getCurrMonOrderAuitedNum());
                orderAuitedNum.add(auitedNum);

                // This only raises mMaxYValue. For example, with it at 50, a month with values 30
                // and 64 lifts it to 64, and a later, smaller month leaves it at 64.
                float max = auitedTimes > auitedNum ? auitedTimes : auitedNum;

                mMaxYValue = mMaxYValue > max ? mMaxYValue : max;

                MonthDetailBean mMonthDetailBean = wtar.getMonthDetail();
                monthData.put(""+Integer.valueOf(month),mMonthDetailBean);

            }
            List<List<Float>> auitedTimesAndAuitedNum= new ArrayList<>();
            // Index 0 pairs with the first name and colour in updateLineChart and index 1 with the
            // second, so this order must match those lists.
            auitedTimesAndAuitedNum.add(orderAuitedNum);
            auitedTimesAndAuitedNum.add(orderAuitedTimes);
            // The sixth entry, or the last one when there are fewer, starts as the selected month.
            mCurrentSelectedMonth = resultList.isEmpty() ? null
                    : resultList.get(Math.min(5, resultList.size() - 1)).getMonthDetail();
            updateLineChart(monthList, auitedTimesAndAuitedNum);
            updatePieChart(mCurrentSelectedMonth, TYPE_AREA);

        }
        // Reached both after drawing and for a null payload; the null-data path closes the dialog
        // itself before it returns.
        closeProgress();
    }

}
