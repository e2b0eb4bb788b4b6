/*
 * Base fragment for screens filtered by a date range. showPopup opens a drop-down under the
 * toolbar with quick ranges (7, 30 and 90 days), begin and end date buttons and a confirm button,
 * and builds a date-only wheel picker that draws inside the popup. onClick turns the chosen option
 * into the shared beginTime and endTime strings, closes the popup and calls requestData2, which
 * runs loadData for subclasses to reload. The date buttons instead open the picker, which checks
 * each new date against the other button's text. startSearch forwards the same range to
 * SearchActivity. showPopup must run before any click, because it creates every view and the
 * picker that onClick uses.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.app.Dialog;
import android.graphics.Color;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.SearchActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtils;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.DropDownPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 选择时间弹窗Fragment
 */
public abstract class PickTimePopupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * This is the log tag used when a click does not trigger a request.
     */
    private static String TAG = "PickTimePopupFragment";

    /**
     * 一周
     */
    private TextView oneWeekTv;
    /**
     * 一个月
     */
    private TextView oneMonthTv;
    /**
     * 三个月
     */
    private TextView thirdMonthTv;
    /**
     * 开始时间
     */
    private Button beginTimeBtn;
    /**
     * 结束时间
     */
    private Button endTimeBtn;
    /**
     * 确定按钮
     */
    private Button confirmBtn;
    /**
     * decorView
     */
    private ViewGroup decorView;
    /**
     * PopupWindow根布局
     */
    private RelativeLayout popupLayout;

    /**
     * DropDownPopup.class
     */
    private DropDownPopup popupWindow;
    /**
     * 独立的dialog
     */
    private Dialog dialog;
    /**
     * 选择的时间段索引编号
     * <p>
     * 默认索引编号 0
     */
    protected int selectedIndex = 0;

    /**
     * 显示PopupWindow
     */
    protected void showPopup(Toolbar toolbar) {
        // The layout is inflated with a null parent because it goes into a popup window, not into
        // this fragment's hierarchy.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.popup_item, null);
        // decorView must be assigned before initTimePicker runs, because the picker is built to
        // draw into this frame inside the popup.
        decorView = (ViewGroup) layout.findViewById(R.id.fl);
        layout.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));   //弹窗窗口背景色
        popupLayout = (RelativeLayout) layout.findViewById(R.id.popup1);            //弹窗窗口布局
        oneWeekTv = (TextView) layout.findViewById(R.id.one_week_tv);               //弹窗 - 一周
        oneMonthTv = (TextView) layout.findViewById(R.id.one_month_tv);             //弹窗 - 一个月
        thirdMonthTv = (TextView) layout.findViewById(R.id.third_month_tv);         //弹窗 - 三个月
        beginTimeBtn = (Button) layout.findViewById(R.id.beginTimeBtn);             //弹窗 - 开始时间
        endTimeBtn = (Button) layout.findViewById(R.id.endTimeBtn);                 //弹窗 - 结束时间
        confirmBtn = (Button) layout.findViewById(R.id.confirm_btn);                 //弹窗 - 确定按钮

        // All six controls route to this fragment's onClick, which tells them apart by view id.
        confirmBtn.setOnClickListener(this);
        oneWeekTv.setOnClickListener(this);
        oneMonthTv.setOnClickListener(this);
        thirdMonthTv.setOnClickListener(this);
        beginTimeBtn.setOnClickListener(this);
        endTimeBtn.setOnClickListener(this);

        // 显示PopupWindow
        popupWindow = new DropDownPopup(getActivity());
        popupWindow.setContentView(layout);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(toolbar, 0, 5);// popupWindow展开的位置在ToolBar下面视图。

        // The picker is built after the views it reads (decorView, the date buttons). Each call to
        // showPopup builds a new picker.
        initTimePicker();


    }

    /**
     * 弹窗点击事件
     */
    @Override
    public void onClick(View view) {

        // 60 * 60 * 24 = 86400 seconds. The ranges below are computed in whole seconds.
        int count = 60 * 60 * 24;         // 一天的秒数
        // The millisecond clock is divided by 1000, so the arithmetic below stays in seconds, e.g.
        // one week back is now - 604800.
        long currentSeceond = System.currentTimeMillis() / 1000;       // 秒


        // Only the options that finish a choice close the popup. The begin and end buttons keep it
        // open so the picker can show over it.
        if (view.getId() == R.id.one_week_tv || view.getId() == R.id.one_month_tv || view.getId() == R.id.third_month_tv || view.getId() == R.id.confirm_btn) {
            // 关闭弹窗
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        switch (view.getId()) {

            case R.id.beginTimeBtn:

                // pickTarget 1 tells onTimeSelect to fill the begin button, and 0 the end button.
                pickTarget = 1;

                // The picker is shown over popupLayout, inside the open popup.
                timePicker.show(popupLayout);

                break;

            case R.id.endTimeBtn:

                pickTarget = 0;

                timePicker.show(popupLayout);

                break;


            case R.id.one_week_tv:

                beginTime = DateUtils.formatTimestamp(currentSeceond - 7 * count);
                endTime = DateUtils.formatTimestamp(currentSeceond);

                break;

            case R.id.one_month_tv:

                // A month here is a fixed 30 days, i.e. 2,592,000 seconds, not a calendar month.
                beginTime = DateUtils.formatTimestamp(currentSeceond - 30 * count);
                endTime = DateUtils.formatTimestamp(currentSeceond);

                break;
            case R.id.third_month_tv:

                // 3 * 30 * 86400 = 7,776,000 seconds. This fits easily in the int product before
                // it is subtracted from the long.
                beginTime = DateUtils.formatTimestamp(currentSeceond - 3 * 30 * count);
                endTime = DateUtils.formatTimestamp(currentSeceond);

                break;

            case R.id.confirm_btn:

                // The picked dates are used only when both buttons have text. Otherwise beginTime
                // and endTime keep their earlier values, possibly null.
                if (!TextUtils.isEmpty(beginTimeBtn.getText()) && !TextUtils.isEmpty(endTimeBtn.getText())) {
                    beginTime = beginTimeBtn.getText().toString();
                    endTime = endTimeBtn.getText().toString();
                }

                break;
        }


        // Requests run for exactly the four ids that closed the popup above.
        if (view.getId() == R.id.one_week_tv || view.getId() == R.id.one_month_tv || view.getId() == R.id.third_month_tv || view.getId() == R.id.confirm_btn) {
            // 执行请求数据
            requestData2();
        } else {
            LogUtils.log(TAG, (Object) "no requestData()");
        }


    }

    /**
     * 时间范围
     */
    protected String beginTime;
    /**
     * Both fields start null until an option is chosen. subclasses and startSearch read them as
     * the current range.
     */
    protected String endTime;

    /**
     * Each subclass supplies its own screen layout.
     */
    @Override
    protected abstract int getLayoutId();

    /**
     * 请求数据（根据开始时间和结束时间请求数据）: the subclasses load in {@link #loadData()}.
     */
    protected void requestData2() {
        // Subclasses hook in by overriding loadData, which is empty here.
        loadData();
    }

    /** Loads the list for beginTime..endTime. */
    protected void loadData() {
    }

    /** The name the subclasses use for {@link #showPopup(Toolbar)}. */
    protected void showDatePicker(Toolbar toolbar) {
        showPopup(toolbar);
    }

    /** The name the subclasses use for {@link #startSearch(int, int, String)}. */
    protected void searchOrder(int requestCode, int workOrder, String key) {
        startSearch(requestCode, workOrder, key);
    }

    /** The name the subclasses use for {@link #startSearch(int, int, String)}. */
    protected void searchOrderList(int requestCode, int workOrder, String key) {
        startSearch(requestCode, workOrder, key);
    }

    /**
     * 选中日期选择控件TAG(选中beginTimeBtn为1,选中endTimeBtn为0)
     */
    private int pickTarget;
    /**
     * 时间选择控件的引用
     */
    private TimePickerView timePicker;

    /**
     * 初始化日期选择器
     */
    private void initTimePicker() {
        // The picker opens on the current date. The bounds below keep the current time of day,
        // because only year, month and day are set.
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is February: the range runs from 1 Feb 2016 to 1
        // Feb 2030.
        startDate.set(2016, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 1, 1);

        // 时间选择器 ，自定义布局
        timePicker = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A parse failure on either button's text is caught and printed, and the button
                // then keeps its old text.
                try {

                    // pickTarget等于1选中开始时间,等于0选中结束时间

                    if (pickTarget == 1) {

                        // 截取tv上的显示日期(结束时间)
                        Date endDate = null;
                        if (endTimeBtn.getText() != null && !TextUtils.isEmpty(endTimeBtn.getText())) {
                            // The pattern matches formatDate, so text this picker wrote parses
                            // back to the same day.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            endDate = sdf.parse(endTimeBtn.getText().toString());
                        }

                        if (date != null && endDate != null) {
                            // A difference of zero or less is rejected, so the new begin date must
                            // fall strictly before the displayed end date.
                            if (endDate.getTime() - date.getTime() <= 0) {
                                ToastUtil.show(appContext, "开始时间不能大于结束时间!", 3000);
                                // Returning here leaves the begin button unchanged.
                                return;
                            }
                        }
                        beginTimeBtn.setText(formatDate(date));

                    } else {

                        // 截取tv上的显示日期(开始时间)
                        Date startDate = null;
                        if (beginTimeBtn.getText() != null && !TextUtils.isEmpty(beginTimeBtn.getText())) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            startDate = sdf.parse(beginTimeBtn.getText().toString());
                        }

                        // 判断选中的日期是否大于开始时间
                        if (startDate != null && date != null) {
                            // Same rule from the other side: the new end date must fall strictly
                            // after the displayed begin date.
                            if (date.getTime() - startDate.getTime() <= 0) {
                                ToastUtil.show(appContext, "结束时间不能小于开始时间!", 3000);
                                return;
                            }
                        }

                        // The end button only shows the date. beginTime and endTime change only
                        // when confirm is pressed.
                        endTimeBtn.setText(formatDate(date));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        })
                .setDate(selectedDate)// 如果不设置, 默认是系统时间
                // 设置装饰view
                .setDecorView(decorView)
                // 设置日期选择器上下边界范围
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // These views belong to the custom picker layout set by setLayoutRes.
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tv_finish.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current date to onTimeSelect before
                                // the picker closes. Cancel only dismisses, with no callback.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .build();

    }

    /**
     * 返回一个日期格式化后的字符串
     */
    private String formatDate(Date date) {

        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }


    /**
     * 开启搜索
     *
     * @param requestCode 请求码
     * @param workOrder   类型
     * @param key         搜索关键字
     */
    public void startSearch(int requestCode, int workOrder, String key) {

        // SearchActivity receives these five extras through ActivityUtils. beginTime and endTime
        // are null if no range was chosen yet.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", requestCode);
        map.put("type", workOrder);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("searchKey", key);
        ActivityUtils.startActivity(getActivity(), SearchActivity.class, map);

    }


}
