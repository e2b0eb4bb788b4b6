/*
 * Shows one renovation's construction schedule as a list of delay applications above a horizontal
 * timeline ruler. onCreate reads the SaveDataInfo extra, sets the title bar and sends one request.
 * The reply is parsed into nowNowWorkWeekData, and RefreshView then binds the list adapter and
 * draws the ruler through CreateRule. All drawing reads nowNowWorkWeekData, so RefreshView can
 * only run after a reply has been parsed. The pull-down and load-more callbacks fetch nothing and
 * only close the list's header or footer.
 */
package com.evlenor.iot.fhh.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.NowWorkWeekListItem;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.NowWorkWeekData;
import com.evlenor.iot.fhh.activity.javaBean.NowWorkWeekListData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.util.HttpUtil;
import com.evlenor.iot.fhh.activity.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHHNowWorkWeek extends BaseActivety implements OnRefreshListener {
    private RefreshListView rListView;
    HorizontalScrollView nowHorizontalScrollView;
    FrameLayout rulerLayout;

    NowWorkWeekListItem adapter;
    SaveDataInfo saveDataInfo;
    DecorationData nowDecorationData;
    NowWorkWeekData nowNowWorkWeekData;
    /**
     * Only the endpoint path from getUrlModel is read in this class; the page counters stay as
     * constructed and no paging is done.
     */
    private PageNumData pageNumData=new PageNumData(0,0,false,"app/getOtherConstructionCycle");    //封装页码数据
    private int screenWidth;

    private void setParentView() {
        setTitleView();
        setTitle("其他现有施工周期");
        showReturnBtn(true);
        showForwardBtn(false);
    }

    @Override
    public void onClickBackCallBack() {
        HHHNowWorkWeek.this.finish();
        overridePendingTransition(0,0);
    }

    /**
     * Sends the renovation id as "id" with the configured user and project ids, and each request
     * gets its own httpCallBack.
     */
    void postLoadData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(nowDecorationData.getRenovationId()));
        params.put("userId", FHHConfig.userId);
        params.put("projectId", FHHConfig.projectId);
        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack());
    }

    /**
     * Builds a new adapter over the freshly parsed listData instead of notifying an old one,
     * because each reply replaces nowNowWorkWeekData with a new object and a new list.
     */
    public void RefreshView(){
        adapter=new NowWorkWeekListItem(this,R.layout.now_work_week_list_item,nowNowWorkWeekData.listData);
        rListView.setAdapter(adapter);

        rListView.setOnRefreshListener(this);

        CreateRule();
    }

    class httpCallBack implements HttpCallBackListener{
        @Override
        public void onFinish(String response) {
            // A fresh data object is made per response. If parsing throws, the response is
            // dropped and RefreshView does not run.
            nowNowWorkWeekData=new NowWorkWeekData();
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                nowNowWorkWeekData.constructionDay=data.getString("constructionDay");
                nowNowWorkWeekData.estimateStartDate=data.getString("estimateStartDate");
                nowNowWorkWeekData.estimateEndDate=data.getString("estimateEndDate");
                nowNowWorkWeekData.listData=new ArrayList<>();

                JSONArray jsonArray=data.getJSONArray("delayList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonListObject=jsonArray.getJSONObject(i);
                    NowWorkWeekListData nextData=new NowWorkWeekListData();
                    nextData.reviewOpinion=jsonListObject.getString("reviewOpinion");
                    nextData.delayDate=jsonListObject.getString("delayDate");
                    nextData.examineCode=jsonListObject.getString("examineCode");
                    nextData.applyDelayDay=jsonListObject.getString("applyDelayDay");
                    nextData.delayReason=jsonListObject.getString("delayReason");
                    nextData.reviewState=jsonListObject.getString("reviewState");
                    nowNowWorkWeekData.listData.add(nextData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            // RefreshView touches views, so it is posted to the UI thread with runOnUiThread; the
            // helper thread only makes that post.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HHHNowWorkWeek.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RefreshView();
                        }
                    });
                }
            }).start();
        }
    }

    //初始化变量
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.now_work_week);

        // The starting activity must pass a SaveDataInfo under "saveDataInfo"; without it the cast
        // yields null and the next line throws NullPointerException.
        saveDataInfo=(SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        nowDecorationData=saveDataInfo.nowDecorationData;

        setParentView();

        // The request goes out before the views below are looked up, but the reply reaches
        // RefreshView only through a task posted to the UI thread, which runs after onCreate has
        // returned.
        postLoadData();

        rListView = (RefreshListView) findViewById(R.id.refreshlistview);
        nowHorizontalScrollView=(HorizontalScrollView)findViewById(R.id.birthruler);
        rulerLayout=(FrameLayout)findViewById(R.id.ruler_layout);
        screenWidth=rulerLayout.getWidth();
    }

    /**
     * Draws the ruler into rulerLayout at a fixed scale of 50 px per unit and 4 units (200 px) per
     * 30-day month. The arithmetic treats times as seconds, and ctime is the estimated end pushed
     * later by constructionDay days.
     */
    private void CreateRule(){
        String cDay=nowNowWorkWeekData.constructionDay;
        long stime=TimeUtil.getTime(nowNowWorkWeekData.estimateStartDate);
        long etime=TimeUtil.getTime(nowNowWorkWeekData.estimateEndDate);
        // Example: constructionDay "10" adds 864000 s to etime.
        long ctime=(60*60*24)*Integer.parseInt(cDay)+etime;


        int startDay=TimeUtil.getDay(stime);

        // A month counts as a flat 30 days (2592000 s) in every step below, whatever the calendar
        // month's real length.
        int monthDays=60*60*24*30;
        long toneedtime=ctime+60*60*24*30*12;
        // needMonth spans from the start to 360 days past ctime. Example: an end 90 days after the
        // start plus constructionDay 10 gives 100 + 360 = 460 days, and 460 / 30 = 15 by integer
        // division.
        int needMonth=(int) ((toneedtime-stime)/monthDays);

        // Two slots beyond needMonth: indexes 0..needMonth hold months stepped 30 days from the
        // start, and the last slot holds a closing month. With needMonth 15 the array has 17
        // slots.
        int monthSize[]=new int[needMonth+2];

        monthSize[0]= TimeUtil.getMonth(stime);

        for (int i = 1; i <=needMonth ; i++) {
            monthSize[i] = TimeUtil.getMonth(stime + (60 * 60 * 24) * 30 * i);
        }

        long toTime=ctime;

        int endMonth=TimeUtil.getMonth(toTime);

        // monthSize.length-2 equals needMonth, the last stepped slot. If that month differs from
        // ctime's month, ctime's month closes the ruler; otherwise the month 30 days after ctime
        // is used.
        if (monthSize[monthSize.length-2]!=endMonth)
            monthSize[monthSize.length-1]=endMonth;
        else
            monthSize[monthSize.length-1]=TimeUtil.getMonth(toTime+60*60*24*30);



        // Four units per month slot: 17 slots give 68 units placed 50 px apart, covering 3400 px.
        int rest_size = monthSize.length * 4;

        // listInedx advances only on every fourth unit, so it reaches monthSize.length just as the
        // loop ends and never reads past the array.
        int listInedx=0;
        for (int i = 0; i < rest_size; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.hrulerunit, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(100, 100);
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.leftMargin = 50 * i;
            layoutParams.topMargin = 127;
            v.setLayoutParams(layoutParams);

            TextView tv=(TextView)v.findViewById(R.id.hrulerunit);

            View line1=v.findViewById(R.id.line1);
            View line2=v.findViewById(R.id.line2);

            // Units 0, 4, 8 and so on start a month and show line1 with the month label; the three
            // units between them show line2 and no text.
            if (i%4==0)
            {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                // %S prints the month number in upper case, which leaves its digits unchanged.
                tv.setText(String.format("%S月",monthSize[listInedx]));
                listInedx++;
            }
            else{
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.INVISIBLE);
                tv.setText("");
            }

            rulerLayout.addView(v);
        }

        long passtime=ctime;
        int passday=TimeUtil.getDay(passtime);

        // difValue is the added construction time, constructionDay days in seconds, because ctime
        // was built as etime plus that amount.
        long difValue=ctime-etime;

        //开始位置
        float artionFloat=startDay/30f*50*4+20;
        //已完成长度
        int artionFloat2=(int) ((etime-stime)/60/60/24);

        // finishView is the bar. bg2 shows the days from estimated start to end (artionFloat2) and
        // bg4 shows the added days, each scaled to 200 px per 30 days. Its left edge, artionFloat,
        // is startDay/30*200 + 20, so a start on day 15 sits at 120 px. Example: a 90-day span
        // makes bg2 600 px wide, and 10 added days make bg4 66 px wide.
        View finishView= LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        View time_1 = finishView.findViewById(R.id.bg1);
        TextView time_2 = finishView.findViewById(R.id.bg2);
        View time_3 = finishView.findViewById(R.id.bg3);
        TextView time_4 = finishView.findViewById(R.id.bg4);

        // The long division runs before the float conversion, so partial days are dropped; 10.5
        // days' worth of seconds becomes 10.
        float day=difValue/60/60/24;

        time_2.setText(String.format("%S天",artionFloat2));
        time_4.setText(String.format("%S天",(int)day));



        float floatload=day/monthDays*200;

        time_4.getLayoutParams().width=(int)(day/30*200);
        time_2.getLayoutParams().width=(int)(artionFloat2/30f*200);


        // Width 4000 px is fixed. topMargin 37 places the bar between the date labels (topMargin
        // 0) and the ruler units (topMargin 127).
        FrameLayout.LayoutParams layoutParams_finishView = new FrameLayout.LayoutParams(4000, 170);
        layoutParams_finishView.gravity = Gravity.LEFT;
        layoutParams_finishView.leftMargin = (int)artionFloat;
        layoutParams_finishView.topMargin = 37;
        finishView.setLayoutParams(layoutParams_finishView);

        rulerLayout.addView(finishView);


        //标记开始距离
        int s_month = TimeUtil.getMonth(stime);

        // The start label reads month.day of the estimated start, such as "3.15". It sits at
        // artionFloat-20, the plain day offset without the bar's 20 px shift.
        View v = LayoutInflater.from(this).inflate(R.layout.hrulertext, null);
        TextView tv=(TextView)v.findViewById(R.id.hrulertext);
        tv.setText(String.format("%S.%S",s_month,startDay));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(500, 170);
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.leftMargin = (int)artionFloat-20;
        layoutParams.topMargin = 0;
        v.setLayoutParams(layoutParams);

        rulerLayout.addView(v);

        //标记结束距离
        int fi_month = TimeUtil.getMonth(etime);
        // The end label reads month.day of the estimated end.
        int fi_day=TimeUtil.getDay(etime);

        View v2 = LayoutInflater.from(this).inflate(R.layout.hrulertext, null);
        TextView tv2=(TextView)v2.findViewById(R.id.hrulertext);
        tv2.setText(String.format("%S.%S",fi_month,fi_day));

        // The end label sits at the bar's left edge minus 10 px plus bg2's width, over the end of
        // the estimated span. With the example numbers this is 120 - 10 + 600 = 710 px.
        int test=(int)artionFloat-10;
        test+=time_2.getLayoutParams().width;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(500, 170);
        layoutParams2.gravity = Gravity.LEFT;
        layoutParams2.leftMargin = test;
        layoutParams2.topMargin = 0;
        v2.setLayoutParams(layoutParams2);

        rulerLayout.addView(v2);



    }

    @Override
    public void onDownPullRefresh() {
        // Pull-down fetches nothing: the background step is empty, and onPostExecute on the UI
        // thread only redraws the current list and closes the header.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {


                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                adapter.notifyDataSetChanged();

                //告诉RefreshListView 数据刷新结束
                rListView.hideHeaderView();
            }


        }.execute();
    }
    @Override
    public void onLoadingMore() {
        // Load-more asks for no further page, since the delay list arrives whole in one reply; it
        // only closes the footer.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                //告诉RefreshListView 数据刷新结束
                rListView.hideFooterView();
            }
        }.execute();
    }
}
