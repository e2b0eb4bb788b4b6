/*
 * Shows a drop-down date-range popup under a toolbar and turns the user's choice into the
 * protected beginTime and endTime strings that subclasses read in requestData. pickTimePopup
 * inflates the popup, wires its controls to onClick, and then builds the wheel date picker. The
 * picker must be built after decorView is found, because the picker is attached to it. Preset
 * ranges and the confirm button close the popup and call requestData. The begin and end buttons
 * instead open the picker, which checks the chosen day against the other button's text before
 * writing it back; searchAction forwards the current range to SearchActivity.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.SearchActivity;
import com.pelvetra.intelligentcouplet.base.BaseFragment;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public abstract class PickTimePopupFragment extends BaseFragment implements View.OnClickListener {
    private Button confirmBtn,beginTimeBtn,endTimeBtn;
    private ViewGroup decorView;
    private RelativeLayout diaglogRlt;
    private TextView oneWeekTv;
    private TextView oneMonthTv;
    private TextView thirdMonth;
    private TimePickerView pvCustomTime;
    /**
     * Tells the shared picker callback which button it is filling: 1 for the begin button, 0 for
     * the end button, set in onClick just before the picker is shown.
     */
    private int firstTime;
    private static String TAG ="PickTimePopupFragment";
    /**
     * Stays null until a preset or a confirmed custom range is chosen; requestData and
     * searchAction read these as they stand.
     */
    protected String beginTime;
    protected String endTime;
    protected int dataId = 0;
    private BasePopupWindow popupWindow;
    /**
     * Kept abstract so each subclass supplies its own layout to BaseFragment.
     */
    @Override
    protected abstract int getLayout() ;
    private Dialog dialog;

    /**
     * 日期选择框
     */
    protected void pickTimePopup(Toolbar toolbar) {
        // Each call inflates a fresh popup and replaces the previous popup and picker references.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_item, null);
        decorView=(ViewGroup) contentView.findViewById(R.id.fl);
        contentView.setBackgroundColor(getResources().getColor(R.color.color_popup_bg));
        diaglogRlt=(RelativeLayout) contentView.findViewById( R.id.popup1 );
        //设置选择时间
        oneWeekTv=(TextView) contentView.findViewById(R.id.one_week_tv);
        oneMonthTv=(TextView) contentView.findViewById(R.id.one_month_tv);
        thirdMonth=(TextView) contentView.findViewById(R.id.third_month_tv);
        beginTimeBtn=(Button) contentView.findViewById(R.id.beginTimeBtn);
        endTimeBtn=(Button)contentView.findViewById(R.id.endTimeBtn);
        confirmBtn=(Button) contentView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);
        oneWeekTv.setOnClickListener(this);
        oneMonthTv.setOnClickListener(this);
        thirdMonth.setOnClickListener(this);
        beginTimeBtn.setOnClickListener(this);
        endTimeBtn.setOnClickListener(this);
        popupWindow = new BasePopupWindow(getActivity());
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        // Focusable so it takes input, with outside touches turned off.
        popupWindow.setOutsideTouchable(false);
        // Anchored below the toolbar with a 5-pixel vertical offset.
        popupWindow.showAsDropDown(toolbar, 0, 5);
        // Built after the lookups above, because the picker uses this popup's decorView as its
        // container.
        initCustomTimePicker();
    }


    @Override
    public void onClick(View v) {
        // Current time in whole seconds; presets subtract fixed second counts from it, and both
        // ends are formatted by Utils.paserTime.
        long time1=System.currentTimeMillis()/1000;
        long time2;
        // Only the four actions that finish a choice close the dialog and popup; the begin and end
        // buttons keep the popup open so the picker can show inside it.
        if (v.getId() == R.id.one_week_tv || v.getId() == R.id.one_month_tv || v.getId() == R.id.third_month_tv || v.getId() == R.id.confirm_btn) {
            if (dialog!=null){
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            if (popupWindow!=null){
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        }
        switch (v.getId()){
            case R.id.one_week_tv:
                //往前一个星期
                time2=time1-7*24*60*60;
                beginTime= Utils.paserTime(time2);
                endTime=Utils.paserTime(time1);
                break;
            case R.id.one_month_tv:
                //往前一个月
                time2=time1-30*24*60*60;
                beginTime=Utils.paserTime(time2);
                endTime=Utils.paserTime(time1);
                break;
            case R.id.third_month_tv:
                //往前三个月
                time2=time1-90*24*60*60;
                beginTime=Utils.paserTime(time2);
                endTime=Utils.paserTime(time1);
                break;
            case R.id.confirm_btn:
                // If either button is still empty, the previous beginTime and endTime are kept,
                // which may be null on first use, and requestData still runs.
                if(!TextUtils.isEmpty(beginTimeBtn.getText())&&!TextUtils.isEmpty(endTimeBtn.getText()) ){
                    //自选时间
                    beginTime=beginTimeBtn.getText().toString();
                    endTime=endTimeBtn.getText().toString();
                }
                break;

            case R.id.beginTimeBtn://开始时间
                firstTime=1;
                // Shown inside the popup's RelativeLayout; firstTime, set just above, decides
                // which button onTimeSelect fills.
                pvCustomTime.show(diaglogRlt);
                break;
            case R.id.endTimeBtn://结束时间
                firstTime=0;
                pvCustomTime.show(diaglogRlt);
                break;

        }
        // Same four ids as the dismissal check, so data is requested only once a choice is final.
        if (v.getId() == R.id.one_week_tv || v.getId() == R.id.one_month_tv || v.getId() == R.id.third_month_tv || v.getId() == R.id.confirm_btn) {
            requestData();
        }else {
            LogUtils.i(TAG,"no requestData()");
        }

    }

    private void initCustomTimePicker() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 selects February for both range
        // limits.
        startDate.set(2016, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 1, 1);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date date1 =null;
                Date date2 =null;
                try {
                    // Begin chosen: compare against the end button's date if it has one. A
                    // difference of zero or less is rejected, so picking the same day as the end
                    // date shows the toast and leaves the begin button unchanged.
                    if(firstTime==1){
                        date1=date;
                        if (endTimeBtn.getText()!=null&&!TextUtils.isEmpty(endTimeBtn.getText())){
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            date2 = format.parse(endTimeBtn.getText().toString());
                        }
                        if (date1!=null&&date2!=null){
                            long l = date2.getTime()-date1.getTime();
                            if(l<=0){
                                ToastUtil.setToatBytTime(context, "开始时间不能大于结束时间!", 3000);
                                return;
                            }
                        }
                        beginTimeBtn.setText(getTime(date));
                    }else {
                        // End chosen: mirrors the begin branch against the begin button's date,
                        // and equal days are likewise rejected.
                        date2=date;
                        if (beginTimeBtn.getText()!=null&&!TextUtils.isEmpty(beginTimeBtn.getText())){
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            date1 = format.parse(beginTimeBtn.getText().toString());
                        }
                        if (date1!=null&&date2!=null){
                            long l = date2.getTime()-date1.getTime();
                            if(l<=0){
                                ToastUtil.setToatBytTime(context, "结束时间不能小于开始时间!", 3000);
                                return;
                            }
                        }
                        endTimeBtn.setText(getTime(date));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setDate(selectedDate)
                .setDecorView(decorView)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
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
     * Uses the same yyyy-MM-dd pattern that onTimeSelect parses, so button text round-trips
     * between the two.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Puts the code, type, current range and search key into a map and opens SearchActivity
     * through ActivityUtil; the range is whatever the last popup choice left, possibly null.
     */
    public void searchAction(int code,int type,String searchKey){
        HashMap<String,Object> parms = new HashMap<>();
        parms.put("code",code);
        parms.put("type",type);
        parms.put("beginTime",beginTime);
        parms.put("endTime",endTime);
        parms.put("searchKey",searchKey);
        ActivityUtil.skipAnotherActivity(getActivity(), SearchActivity.class, parms);
    }

    /**
     * Called after a preset or confirm choice; implementations read beginTime and endTime.
     */
    protected abstract void requestData();

}
