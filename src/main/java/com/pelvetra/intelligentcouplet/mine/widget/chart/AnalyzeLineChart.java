/*
 * Shows one column per month of work-time analysis data, each with an hours label and an
 * order-count label placed by height, plus summary text views for the selected month. setNewData
 * rebuilds the columns from a list, computes one maximum across both values, restores the
 * selection and notifies the listener. A tap on a column goes through selectItem. Both routes call
 * refreshSelection, which updates the summary texts and lays out every column through
 * updateItemState, so column order must match list order.
 */
package com.pelvetra.intelligentcouplet.mine.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkTimeAnalysisResp;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;

import java.util.List;

public class AnalyzeLineChart extends FrameLayout {

    private LinearLayout chartContainer;
    private TextView timeView;
    private TextView orderTotalView;
    /**
     * Kept by reference from setNewData; columns map to it by position.
     */
    private List<WorkTimeAnalysisResp> dataList;
    /**
     * Index into dataList of the highlighted column, carried across reloads.
     */
    private int selectedIndex;
    private OnOptListener optListener;

    private WorkTimeAnalysisResp selectedItem;

    /**
     * Largest parsed value among all order counts and hours of the current list. Both series are
     * scaled against this single number, so they share one vertical scale.
     */
    private float maxValue;

    public AnalyzeLineChart(Context context) {
        super(context);
        initView();
    }
    public AnalyzeLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public AnalyzeLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        inflate(getContext(), R.layout.view_analyze_chart,this);

        chartContainer = (LinearLayout) findViewById(R.id.chart_recycler);
        timeView = (TextView) findViewById(R.id.tv_time);
        orderTotalView = (TextView) findViewById(R.id.tv_order_total);

        // A placeholder column is shown until data arrives; setNewData removes it along with the
        // other children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_analyze_hour,null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.BOTTOM;

        chartContainer.addView(view,params);

    }

    public void setNewData(List<WorkTimeAnalysisResp> dataList) {
        // A null list leaves the previous columns, data and selection untouched.
        if (dataList==null) {
            return;
        }
        this.dataList = dataList;

        chartContainer.removeAllViews();
        maxValue = 0;

        for (int i = 0; i < dataList.size(); i ++) {

            WorkTimeAnalysisResp itemData = dataList.get(i);

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_analyze_hour,null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.gravity = Gravity.BOTTOM;

            TextView monthView = view.findViewById(R.id.tv_month);
            TextView optMonthView = view.findViewById(R.id.tv_opt_month);

            // monthPeriod is read with the yyyy-MM pattern. The plain label shows only the month,
            // and the selected label adds the year on a second line.
            String month = DateUtil.formatDate(itemData.getMonthPeriod(), "yyyy-MM", "M月");
            String optMonth = DateUtil.formatDate(itemData.getMonthPeriod(), "yyyy-MM", "M月\nyyyy");

            // The last entry is treated as the current month and labelled 本月 in its selected form.
            if (i==dataList.size()-1) {
                optMonth = "本月";
            }

            monthView.setText(month);
            optMonthView.setText(optMonth);

            chartContainer.addView(view,params);

            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(index);
                }
            });

            // A missing or unparseable value is skipped and does not raise maxValue; each value is
            // tried on its own.
            try {
                float value = Float.parseFloat(itemData.getMonthDetail().getCurrMonOrderAuitedNum());
                maxValue = Math.max(maxValue,value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                float value2 = Float.parseFloat(itemData.getMonthDetail().getCurrMonOrderAuitedTimes());
                maxValue = Math.max(maxValue,value2);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // selectedIndex keeps its earlier value (0 at first, or when it lies outside the new list).
        // The listener is told about that item after each non-empty load.
        if (selectedIndex >= dataList.size()) {
            selectedIndex = 0;
        }
        // An empty list leaves no columns and a null selection, keeps the old summary texts and
        // sends no callback.
        selectedItem = dataList.isEmpty() ? null : dataList.get(selectedIndex);
        refreshSelection();

        if (optListener!=null && selectedItem!=null) {
            optListener.onOptSelected(selectedItem);
        }
    }

    /**
     * Requires that setNewData has stored a list and that index lies inside it, otherwise
     * dataList.get throws. The listener fires even when the same column is tapped again.
     */
    public void selectItem(int index) {

        selectedIndex = index;
        selectedItem = dataList.get(selectedIndex);

        refreshSelection();

        if (optListener!=null) {
            optListener.onOptSelected(selectedItem);
        }
    }

    private void refreshSelection() {

        if (selectedItem!=null) {
            timeView.setText(selectedItem.getMonthDetail().getCurrMonOrderAuitedTimes());
            orderTotalView.setText(selectedItem.getMonthDetail().getCurrMonOrderAuitedNum());
        }

        // Child positions serve as dataList indexes, which holds because setNewData adds exactly
        // one child per entry, in order.
        for (int i=0;i<chartContainer.getChildCount();i++) {
            View itemView = chartContainer.getChildAt(i);
            updateItemState(i,itemView);

        }
    }

    private void updateItemState(int index,View itemView) {

        View indicator = itemView.findViewById(R.id.iv_indicator);
        View indicatorLine = itemView.findViewById(R.id.iv_indicator_line);

        TextView monthView = itemView.findViewById(R.id.tv_month);
        TextView optMonthView = itemView.findViewById(R.id.tv_opt_month);
        // This local hides the summary field of the same name; here it is the column's own hours
        // label.
        TextView timeView = itemView.findViewById(R.id.tv_time_num);
        TextView orderView = itemView.findViewById(R.id.tv_order_num);

        ConstraintLayout conlyout = itemView.findViewById(R.id.conlyout);

        WorkTimeAnalysisResp dataItem = dataList.get(index);

        // A value that fails to parse stays 0 and is drawn at the bottom.
        float timeVal = 0;
        float orderVal = 0;

        try {
            orderVal = Float.parseFloat(dataItem.getMonthDetail().getCurrMonOrderAuitedNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            timeVal = Float.parseFloat(dataItem.getMonthDetail().getCurrMonOrderAuitedTimes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //更新时间
        int maxHeight = conlyout.getLayoutParams().height;
        // The height comes from layout params, so conlyout needs a fixed height in its layout. The
        // label moves within that height minus its own, and its top margin is the unused part. For
        // example, a 300px column with a 40px label leaves 260; with maxValue 50 and hours 25 the
        // margin is 260 - 130 = 130, and a value equal to maxValue sits at the top.
        int validHeight = maxHeight-((ConstraintLayout.LayoutParams)timeView.getLayoutParams()).height;
        int marginTop = validHeight;
        // With maxValue 0, when all values are zero or unparseable, the label stays at the bottom
        // and no division takes place.
        if (maxValue != 0) {
            marginTop = (int)(validHeight-validHeight*timeVal/maxValue);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) timeView.getLayoutParams();
        // The 0.5dp right margin goes through dpToPx, giving 2px at density 3.0.
        layoutParams.setMargins(0,marginTop,dpToPx(getContext(), 0.5f),0);

        timeView.setLayoutParams(layoutParams);

        //更新订单
        maxHeight = conlyout.getLayoutParams().height;
        validHeight = maxHeight-((ConstraintLayout.LayoutParams)orderView.getLayoutParams()).height;
        marginTop = validHeight;
        if (maxValue != 0) {
            marginTop = (int)(validHeight-validHeight*orderVal/maxValue);
        }

        ConstraintLayout.LayoutParams orderLayoutParams = (ConstraintLayout.LayoutParams) orderView.getLayoutParams();
        orderLayoutParams.setMargins(0,marginTop,dpToPx(getContext(), 0.5f),0);
        orderView.setLayoutParams(orderLayoutParams);

        timeView.setText(dataItem.getMonthDetail().getCurrMonOrderAuitedTimes());
        orderView.setText(dataItem.getMonthDetail().getCurrMonOrderAuitedNum());

        // Only the selected column shows its indicator, its year label and both value labels. The
        // others show just the short month over a fixed literal line colour.
        if (selectedIndex==index) {

            indicator.setVisibility(VISIBLE);
            indicatorLine.setBackgroundColor(getResources().getColor(R.color.immersive_color));
            monthView.setVisibility(INVISIBLE);
            optMonthView.setVisibility(VISIBLE);
            timeView.setVisibility(VISIBLE);
            orderView.setVisibility(VISIBLE);

        } else {

            indicator.setVisibility(INVISIBLE);
            indicatorLine.setBackgroundColor(0xFFe8e8e8);
            monthView.setVisibility(VISIBLE);
            optMonthView.setVisibility(INVISIBLE);
            timeView.setVisibility(INVISIBLE);
            orderView.setVisibility(INVISIBLE);

        }


    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public OnOptListener getOnOptListener() {
        return optListener;
    }

    /**
     * A listener set after a load is not told the current selection until the next load or tap.
     */
    public void setOnOptListener(OnOptListener optListener) {
        this.optListener = optListener;
    }

    /**
     * Called with the selected month after each non-empty load and each tap.
     */
    public interface OnOptListener {

        void onOptSelected(WorkTimeAnalysisResp dataItem);

    }
}
