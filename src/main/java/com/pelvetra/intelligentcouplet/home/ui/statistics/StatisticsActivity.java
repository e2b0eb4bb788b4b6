/*
 * Shows one month's work-order statistics: a ring and a whole-number percent for one of three
 * rates chosen by tab, plus received and finished order counts. On start it sets up the toolbar
 * and the first tab, draws zero counts, then asks StatisticsPresenter for the current month and
 * shows a progress indicator. The answer comes back as an EventBus message, which fills
 * monthOrderInfo and redraws through refreshView. Tab clicks only change which rate refreshView
 * reads. Picking a month in the picker sets month and sends a new request.
 */
package com.pelvetra.intelligentcouplet.home.ui.statistics;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.statistics.StatisticsPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MonthOrderInfo;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.PercentageCircleView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticsActivity  extends BaseActivity {
    @BindView(R.id.tvMonthTitle)
    TextView tvMonthTitle;

    @BindView(R.id.btnInTime)
    TextView btnInTime;
    @BindView(R.id.btnComplete)
    TextView btnComplete;
    @BindView(R.id.btnSatisfaction)
    TextView btnSatisfaction;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvOrderTimeTitle)
    TextView tvOrderTimeTitle;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_titleText)
    TextView tv_titleText;
    @BindView(R.id.tvOrderTotal)
    TextView tvOrderTotal;
    @BindView(R.id.tvCompleteOrderTotal)
    TextView tvCompleteOrderTotal;
    @BindView(R.id.tv_monthPercentText)
    TextView tv_monthPercentText;
    @BindView(R.id.percentageCircleView)
    PercentageCircleView percentageCircleView;

    /**
     * Month label without the year, such as "03月" cut from formatMonth's output; refreshView puts
     * it in every label that names the month.
     */
    private String month;
    private TimePickerView mTimePickerView;
    private StatisticsPresenter controller;
    /**
     * Latest successful response; while it is null, refreshView shows zero counts and leaves the
     * ring and percent text unchanged.
     */
    private MonthOrderInfo monthOrderInfo;
    /**
     * The selected tab view, which refreshView compares by identity; selectTab keeps this view as
     * the only selected tab.
     */
    private TextView currentSelectView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initViews() {
        // initLayout runs first, so refreshView draws once with no data; the presenter is created
        // afterwards, which works because nothing in initLayout uses it.
        initLayout();
        setImmersiveFlags();
        AnalyticsUtil.onEvent(StatisticsActivity.this,"byd-monthorder01");
    }

    private void initLayout(){
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar was called
        // just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is blanked; the visible heading is toolbar_title.
        getSupportActionBar().setTitle("");
        toolbar_title.setText("数据统计");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setImmersiveBarHeight(toolbar);
        // The first tab starts selected and current, so selectTab's paired toggles begin with
        // exactly one selected view.
        btnInTime.setSelected(true);
        currentSelectView = btnInTime;
        if(currentSelectView.isSelected()){
            currentSelectView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        String currentMonth = formatMonth(new Date());
        // formatMonth yields four year digits plus 年, five characters, so substring(5) keeps
        // "MM月"; for example "xxxx年03月" gives "03月".
        month = currentMonth.substring(5);
        tvOrderTimeTitle.setText(currentMonth+"工单数据");
        refreshView();
    }

    private void setImmersiveFlags(){
        // Creates the presenter and requests the current time's data, formatted by
        // DensityUtil.formatDate; onEventBusCome closes the progress shown below.
        controller = new StatisticsPresenter(this);
        Calendar calendar = Calendar.getInstance();
        controller.requestMonthOrderInfo(DensityUtil.formatDate(calendar.getTime()));
        showLoadProgress();
    }


    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Redraws from month, currentSelectView and monthOrderInfo only, so it can run before any data
     * has arrived.
     */
    private void refreshView() {
        if(currentSelectView == btnInTime){
            tv_monthPercentText.setText(month+"工单处理及时率");
            tv_titleText.setText("及时率");
            if(monthOrderInfo != null){
                // Rates are fractions: the text multiplies by 100 and the int cast truncates, so
                // 0.876 becomes "87", while the ring receives the raw fraction.
                tv_percent.setText(String.valueOf((int)(monthOrderInfo.getCurrMonTimelinessRate() * 100)));
                percentageCircleView.setPercent(monthOrderInfo.getCurrMonTimelinessRate());
            }
        }else if(currentSelectView == btnComplete){
            tv_monthPercentText.setText(month+"工单处理完成率");
            tv_titleText.setText("完成率");
            if(monthOrderInfo != null){
                tv_percent.setText(String.valueOf((int)(monthOrderInfo.getCurrMonOrderRepairedRate() * 100)));
                percentageCircleView.setPercent(monthOrderInfo.getCurrMonOrderRepairedRate());
            }
        }else{
            tv_monthPercentText.setText(month+"工单处理满意度");
            tv_titleText.setText("满意度");
            if(monthOrderInfo != null){
                tv_percent.setText(String.valueOf((int)(monthOrderInfo.getCurrMonOrderSatisfaction() * 100)));
                percentageCircleView.setPercent(monthOrderInfo.getCurrMonOrderSatisfaction());
            }
        }
        tvMonthTitle.setText(month+"工单数据");
        if(monthOrderInfo != null){
            tvOrderTotal.setText(String.valueOf(monthOrderInfo.getCurrMonOrderReceivedNum()));
            tvCompleteOrderTotal.setText(String.valueOf(monthOrderInfo.getCurrMonOrderFinishedNum()));
        }else{
            // With no data yet, both counts read 0.
            tvOrderTotal.setText(String.valueOf(0));
            tvCompleteOrderTotal.setText(String.valueOf(0));
        }

    }


    @OnClick({R.id.btnInTime,R.id.btnComplete,R.id.btnSatisfaction,R.id.tvOrderTimeTitle})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnInTime:
                selectTab(btnInTime);
                break;
            case R.id.btnComplete:
                selectTab(btnComplete);
                AnalyticsUtil.onEvent(StatisticsActivity.this,"byd-monthorder02");
                break;
            case R.id.btnSatisfaction:
                selectTab(btnSatisfaction);
                AnalyticsUtil.onEvent(StatisticsActivity.this,"byd-monthorder03");
                break;
            case R.id.tvOrderTimeTitle:
                // Only this branch leads to a new request; the tab branches just redraw from data
                // already held.
                showCustomTimePicker(this, tvOrderTimeTitle, "选择月份");
                break;
        }
    }

    private void selectTab(TextView selectView){
        // Re-tapping the current tab returns here; without this the toggles below would deselect
        // it and leave no tab selected.
        if(currentSelectView == selectView){
            return;
        }
        // Since only currentSelectView is selected, flipping both views turns the new one on and
        // the old one off, with bold and regular type following.
        selectView.setSelected(!selectView.isSelected());
        if(selectView.isSelected()){
            selectView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        currentSelectView.setSelected(!currentSelectView.isSelected());
        if(!currentSelectView.isSelected()){
            currentSelectView.setTypeface(Typeface.DEFAULT);
        }
        currentSelectView = selectView;
        refreshView();
    }

    public void showCustomTimePicker(Activity activity, final TextView titleView, final String title) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // selectedDate is now, so the picker opens on the current month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // the picker covers the current month and the five before it
        startDate.add(Calendar.MONTH,-5);
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // A new picker is built on each open and stored in mTimePickerView, which the button
        // listeners read when clicked; setType shows only the year and month wheels, bounded by
        // setRangDate from startDate to endDate.
        mTimePickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中的时间
                String formatDate = formatMonth(date);
                // month and the tapped title change at once, but the other labels and the figures
                // change only when refreshView runs after the response.
                month = formatDate.substring(5);
                //更新view上的内容
                titleView.setText(formatDate+"工单数据");
                showLoadProgress();
                controller.requestMonthOrderInfo(DensityUtil.formatDate(date));
            }
        })
        .setDate(selectedDate)
        .setRangDate(startDate,endDate)
        .setLayoutRes(R.layout.view_picker_month, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView titleTextView = v.findViewById(R.id.pop_title);
                TextView cancleTextView = v.findViewById(R.id.pop_cancel);
                TextView finishTextView = v.findViewById(R.id.determine);
                titleTextView.setText(title);
                finishTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtil.onEvent(StatisticsActivity.this,"byd-monthorder04");
                        // returnData passes the wheel's date to onTimeSelect above before dismiss
                        // closes the picker; cancel only dismisses, so no request is sent.
                        mTimePickerView.returnData();
                        mTimePickerView.dismiss();
                    }
                });
                cancleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTimePickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
        .isCenterLabel(false)
        .setLineSpacingMultiplier(2.8f)
        .setDividerColor(Color.parseColor("#F5F6F8"))
        .build();
        mTimePickerView.show();
    }

    private String formatMonth(Date date){
        // The fixed-width pattern, four year digits then 年 then two month digits then 月, is what
        // the substring(5) calls depend on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(date);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Runs for every event before any check, so any message, whatever its code, hides the
        // progress indicator.
        closeProgress();
        if (event == null) {
            return;
        }
        // 4406: month order statistics response
        if (event.getCode() == MsgConstant.STATISTICS_ORDERS_BY_MONTH) {
            // An unchecked cast: a non-HttpResult payload under this code throws
            // ClassCastException.
            HttpResult result = (HttpResult) event.getData();
            if(result == null){
                showShortToast(getResources().getString(R.string.load_failed));
                return;
            }
            if(result.isSuccess()){
                // A successful response without data keeps the previous monthOrderInfo and skips
                // the redraw.
                if(result.data == null){
                    return;
                }
                monthOrderInfo = (MonthOrderInfo) result.data;
                refreshView();
            }else{
                // ErrorMessageUtil turns the status into the toast text; data and labels stay as
                // before.
                showShortToast(ErrorMessageUtil.getMessage(result.status));
            }
        }
    }

    @Override
    public void goGIO(String siteName) {
        super.goGIO(siteName);
    }
}
