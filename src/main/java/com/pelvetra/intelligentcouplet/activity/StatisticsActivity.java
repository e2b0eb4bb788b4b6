/*
 * Shows one month's work-order statistics: the received and finished counts, plus one of three
 * rates in a WaveProgress, chosen by position. Startup requests the current month through
 * StatisticsController. The reply comes back as an EventBus event on the main thread, which stores
 * the rates as percentages and redraws through setPosition. Clicks on the three tabs, the arrows
 * or the wave change position. The title row opens a year/month picker, and a selection there
 * renames the title and requests that month.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MonthOrderInfo;
import com.pelvetra.intelligentcouplet.controller.StatisticsController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.progressView.WaveProgress;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticsActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.select1_view)
    LinearLayout select1View;
    @Bind(R.id.promptness_layout)
    LinearLayout promptnessLayout;
    @Bind(R.id.select2_view)
    LinearLayout select2View;
    @Bind(R.id.completion_layout)
    LinearLayout completionLayout;
    @Bind(R.id.select3_view)
    LinearLayout select3View;
    @Bind(R.id.satisfied_layout)
    LinearLayout satisfiedLayout;
    @Bind(R.id.head_layout)
    LinearLayout headLayout;
    @Bind(R.id.left_ivw)
    ImageView leftIvw;
    @Bind(R.id.waveProgress)
    WaveProgress waveProgress;
    @Bind(R.id.right_ivw)
    ImageView rightIvw;
    @Bind(R.id.content_layout)
    RelativeLayout contentLayout;
    @Bind(R.id.order_num_tv)
    TextView orderNumTv;
    @Bind(R.id.order_complete_num_tv)
    TextView orderCompleteNumTv;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.titleLL)
    LinearLayout titleLL;
    @Bind(R.id.flexIv)
    ImageView flexIv;

    /**
     * Selected rate: 1 is timeliness, 2 completion, 3 satisfaction. Every click branch keeps it
     * within 1..3, and setPosition ignores any other value.
     */
    int position=1;
    private StatisticsController controller;
    /**
     * All three rates hold percentages (the fraction times 100) and stay 0 until the first
     * successful response.
     */
    private float repairedRate = 0;//完成率
    private float timelinessRate = 0;//及时率
    private float satisfactionRate = 0;//满意率
    private MonthOrderInfo monthOrderInfo;
    /**
     * True while the month picker is hidden. The title click and the picker's finish button both
     * flip it together with the flexIv arrow, so the flag and the arrow stay in step.
     */
    boolean showTimeSelected = true;
    private TimePickerView pvCustomMonth;


    @Override
    protected int getLayout() {
        return  R.layout.activity_statistics;
    }

    @Override
    protected void initViewAndData() {
        // intView runs first because it builds pvCustomMonth, which the title click needs.
        intView();
        initVar();
    }

    private void initVar() {
        // This runs before any data arrives, so the wave starts on the timeliness tab with a value
        // of 0.
        setPosition(position);
        controller=new StatisticsController(this);
        Calendar c=Calendar.getInstance();
        controller.StatisticsOrdersByMonth(Utils.getTimeYM(c.getTime()));
        // The loading progress shown here is closed in onEventBusCome when any event arrives.
        showLoadProgress();
    }

    private void intView() {
        Calendar c=Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: month index 2 gives the title number 3.
        setToolBarTitleAndBack(toolbar,toolbar_title,(c.get(Calendar.MONTH)+1)+"月工单统计");
        flexIv.setVisibility(View.VISIBLE);

        initCustomTimePicker();

    }

    /**
     * Updates position from the clicked view, then always calls setPosition, so even a title click
     * re-applies the current tab and rate.
     */
    @OnClick({R.id.completion_layout, R.id.left_ivw, R.id.promptness_layout, R.id.right_ivw, R.id.satisfied_layout,
            R.id.titleLL, R.id.waveProgress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promptness_layout:
                position = 1;
                break;
            case R.id.completion_layout:
                position = 2;
                break;
            case R.id.satisfied_layout:
                position = 3;
                break;
            case R.id.left_ivw:
                // The left arrow stops at 1 instead of wrapping: from 1 it stays 1.
                if (position > 1) {
                    --position;
                }
                break;
            case R.id.right_ivw:
                // The right arrow stops at 3: from 3 it stays 3.
                if (position < 3) {
                    ++position;
                }
                break;
            case R.id.waveProgress:
                // A wave tap wraps around: 1 becomes 2, 2 becomes 3, and 3 becomes 1.
                if (position < 3) {
                    ++position;
                } else if (position == 3) {
                    position = 1;
                }
                break;
            case R.id.titleLL:
                // When showTimeSelected is true the picker is hidden, so this click opens it and
                // turns the arrow up. Otherwise the click closes it and turns the arrow down.
                if(showTimeSelected){
                    pvCustomMonth.show();
                    flexIv.setImageResource(R.drawable.flex_up);
                    showTimeSelected = false;
                }else{

                    pvCustomMonth.dismiss();
                    flexIv.setImageResource(R.drawable.flex_down);
                    showTimeSelected = true;
                }

                break;
            default:
                break;
        }
        setPosition(position);
    }

    /**
     * Shows only the chosen tab's marker view and loads the wave with that tab's label and stored
     * rate. A value outside 1..3 changes nothing.
     */
    private void setPosition(int position) {
        if (position == 1) {
            select1View.setVisibility(View.VISIBLE);
            select2View.setVisibility(View.GONE);
            select3View.setVisibility(View.GONE);
            waveProgress.setHintValue("及时率");
            waveProgress.setValue(timelinessRate);
        } else if (position == 2) {
            select1View.setVisibility(View.GONE);
            select2View.setVisibility(View.VISIBLE);
            select3View.setVisibility(View.GONE);
            waveProgress.setHintValue("完成率");
            waveProgress.setValue(repairedRate);
        } else if (position == 3) {
            select1View.setVisibility(View.GONE);
            select2View.setVisibility(View.GONE);
            select3View.setVisibility(View.VISIBLE);
            waveProgress.setHintValue("满意率");
            waveProgress.setValue(satisfactionRate);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The loading progress is closed for every event, whatever its code, before the code is
        // checked.
        closeProgress();
        if (event != null) {

            switch (event.getCode()) {

                case MsgConstant.STATISTICS_ORDERS_BY_MONTH:
                    // Unchecked cast: events with this code are taken to carry an HttpResult of
                    // MonthOrderInfo.
                    HttpResult<MonthOrderInfo> result = (HttpResult<MonthOrderInfo>) event.getData();
                    if (result != null) {
                        if (result.isSuccess()) {
                            monthOrderInfo = result.data;
                            if (monthOrderInfo != null) {
                                // Fractions are scaled to percentages for the wave, so 0.85
                                // becomes 85.
                                repairedRate = monthOrderInfo.getCurrMonOrderRepairedRate() * 100;
                                timelinessRate = monthOrderInfo.getCurrMonTimelinessRate() * 100;
                                satisfactionRate = monthOrderInfo.getCurrMonOrderSatisfaction() * 100;
                                orderNumTv.setText(String.valueOf(monthOrderInfo.getCurrMonOrderReceivedNum()));
                                orderCompleteNumTv.setText(String.valueOf(monthOrderInfo.getCurrMonOrderFinishedNum()));
                                // New data resets the view to the timeliness tab, whichever tab
                                // was selected before.
                                position=1;
                                setPosition(position);
                            }
                        } else {
                            // On failure PromptUtil maps the status to a prompt text. The stored
                            // rates and counts keep their previous values.
                            tipShort(PromptUtil.getPrompt(result.status));
                        }
                    } else {
                        // A null result is reported as a generic load failure.
                        tipShort(getResources().getString(R.string.load_failed));
                    }
                    break;
            }
        }
    }

    /**
     * Builds the picker once. It shows only year and month columns and offers a range from five
     * months back up to today, starting on today. It opens at the top without animation and cannot
     * be closed by a tap outside it. It therefore closes only through its finish button or the
     * title row, which keeps showTimeSelected accurate.
     */
    private void initCustomTimePicker() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        Calendar startDate = Calendar.getInstance();
        // Calendar.add rolls the year back when needed: from month index 2, going five months back
        // gives index 9 of the previous year.
        startDate.add(Calendar.MONTH,-5);
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));

        //时间选择器 ，自定义布局
        pvCustomMonth = new  TimePickerView.Builder(this, new  TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // Date.getMonth is zero-based as well, hence the +1 in the title.
                    setToolBarTitleAndBack(toolbar,toolbar_title,(date.getMonth()+1)+"月工单统计");
                    // Uses the same controller call as startup, so the reply takes the same
                    // onEventBusCome path and resets to the timeliness tab.
                    controller.StatisticsOrdersByMonth(Utils.getTimeYM(date));

                } catch (Exception e) {
                    // Failures while renaming the title or sending the request are only printed,
                    // not shown to the user.
                    e.printStackTrace();
                }

            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the selected date to onTimeSelect above, which
                                // starts the new request. dismiss then closes the picker.
                                pvCustomMonth.returnData();
                                pvCustomMonth.dismiss();
                                flexIv.setImageResource(R.drawable.flex_down);
                                // Resetting the flag and the arrow here means the next title click
                                // opens the picker again instead of trying to dismiss it.
                                showTimeSelected = true;
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setLayoutGravity(Gravity.TOP)
                .showAnim(false)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.bgHeadLayoutColor))
                .setBgColor(getResources().getColor(R.color.bgHeadLayoutColor))
                .setTextColorCenter(getResources().getColor(R.color.white))//设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.white))//设置没有被选中项的颜色
                .build();

    }
}
