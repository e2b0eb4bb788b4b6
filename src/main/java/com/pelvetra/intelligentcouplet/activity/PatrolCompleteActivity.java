/*
 * Drives a patrol check-in screen: it loads an order's patrol points, shows them on a map with the
 * device's location, lets the user mark points by scanning, and then submits the order with a note
 * and attachments. intVar reads the order id and ordering flag from the intent and asks
 * PatrolController for the points. The reply arrives as a PATROL_POS_LIST event in onEventBusCome,
 * which builds the MapView and hands the points to PatrolPosHelper. Because the map uses this
 * activity as its location source, activate and deactivate start and stop an AMapLocationClient
 * whose fixes keep latitude and longitude current for markPatrolPos. commit proceeds only once the
 * helper reports completion, and a successful COMPLETE_ORDER reply sets RESULT_OK and finishes.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.bean.PatrolPosItem;
import com.pelvetra.intelligentcouplet.controller.PatrolController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.manager.PatrolPosHelper;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡更打点
 */
public class PatrolCompleteActivity extends BaseAttachmentActivity
        implements LocationSource, AMapLocationListener{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.suggestionsEt)
    EditText suggestionsEt;
    @Bind(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @Bind(R.id.ll_orders_complete)
    LinearLayout llOrdersComplete;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.ll_map)
    LinearLayout llMap;
    /**
     * The map view stays null until the point list arrives, which is why every lifecycle forwarder
     * below checks it first.
     */
    MapView mMapView = null;

    // 位置获取与展示
    private OnLocationChangedListener mListener;
    /**
     * The location client is created in activate and is stopped, destroyed and nulled in
     * deactivate, so a later activate builds a fresh one.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Defaults to true, but intVar overwrites it whenever an intent is present: an extra of 0
     * gives false, and any other value gives true.
     */
    private boolean isOrderly = true;

    private static final String ORDERID = "orderId";
    private static final String ISORDERLY = "isOrderly";
    /**
     * Read with getIntExtra and a default of 1, then sent to the controller; navTo puts it in as
     * an int.
     */
    private long orderId;

    private PatrolController controller;
    //数据
    private List<PatrolPosItem> datas;
    private PatrolPosHelper patrolPosHelper;

    /**
     * These hold the last successful fix. Both stay 0.0 until a fix arrives, so a scan accepted
     * before then sends 0.0 coordinates.
     */
    private double latitude;
    private double longitude;
    private LatLng latLng;

    /**
     * Starts the screen through AvoidOnResult so that mCallback receives the result. isOrderly
     * travels as an int, and intVar turns 0 into false.
     */
    public static void navTo(Context mContext, int orderId, int isOrderly, AvoidOnResult avoidOnResult, AvoidOnResult.Callback mCallback){
        Intent intent = new Intent(mContext, PatrolCompleteActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(ISORDERLY, isOrderly);
        avoidOnResult.startForResult(intent, mCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView!=null) {
            mMapView.onDestroy();
        }
        // deactivate runs even when the map was never built, so a running location client is
        // always stopped when the screen is destroyed.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        if (mMapView!=null) {
            mMapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        if (mMapView!=null) {
            mMapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (mMapView!=null) {
            mMapView.onSaveInstanceState(outState);
        }
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_patrol_complete;
    }

    @Override
    protected void initViewAndData() {
        initView();
        // intVar runs after the views are set up; its getPoint request is what eventually leads to
        // the map being built.
        intVar();
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar,toolbarTitle,"综合巡逻");
        // The picture list is registered with the base activity's attachment handling.
        setAttachmentView(selectPicRv);

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void intVar() {
        if(getIntent()!=null){
            // Without an intent, orderId stays 0 and isOrderly keeps its default of true.
            this.orderId=getIntent().getIntExtra(ORDERID,1);
            int isOrderlyLocal = getIntent().getIntExtra(ISORDERLY, 0);
            if(isOrderlyLocal == 0) {
                isOrderly = false;
            } else {
                isOrderly = true;
            }
        }

        datas = new ArrayList<>();
        // getPoint's reply is handled in onEventBusCome under PATROL_POS_LIST.
        controller = new PatrolController(context);
        // 获取巡更点
        controller.getPoint(orderId);

        //初始化地图开启
        Utils.initGPS(PatrolCompleteActivity.this);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while no listener is attached, that is before activate or after
        // deactivate. An error code of 0 is the only case that moves the blue dot and updates the
        // stored coordinates.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                latLng = new LatLng(latitude, longitude);
            } else {
                // On failure the previous coordinates are kept, and the error is only logged.
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but the client is created only when none exists,
        // so a repeated activate reuses the running client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000* 60);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // The interval is 1000 * 60 = 60000 ms, so after the first fix the position refreshes
            // about once a minute.
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first turns any late onLocationChanged into a no-op.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets the next activate build a new one.
        mlocationClient = null;
    }

    /**
     * 设置巡逻点
     */
    private void setPatrolPoint(List<PatrolPosItem> datas, boolean isOrderly) {
        // 设置地图组件
        mMapView=new MapView(context);
        // The map must receive onCreate before use. It is built only here, after the points
        // arrive, so lifecycle calls made earlier are skipped by their null checks, and each
        // PATROL_POS_LIST event builds a new map.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // The helper gets the map container, the map, the scroll view and the ordering flag, and
        // later answers pointIsOk, getCurrentPatrolId and isExecutedComplete for this screen.
        patrolPosHelper = new PatrolPosHelper(context,llMap,mMapView,scrollView,isOrderly);
        patrolPosHelper.changeData(datas);

        // With this activity as the location source, turning on the location layer below makes the
        // map call activate, which starts the location client.
        AMap aMap = mMapView.getMap();
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示显示定位层并可触发定位
        aMap.setMyLocationEnabled(true);
    }



    /**
     * 扫描二维码结果返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 retries the GPS setup; request code 10 with non-null data is handled as a
        // scan result, and any other code is ignored.
        if(requestCode == 0){
            Utils.initGPS(PatrolCompleteActivity.this);//再次尝试获取地图数据
        } else {
            /**
             * 处理二维码扫描结果
             */
            if (requestCode == 10 && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the scanned text in result_string, result_type 2 is
                // reported as a parse failure, and any other type is dropped silently.
                if (bundle.getInt("result_type") == 1) {
                    //打点
                    String result = bundle.getString("result_string");
                    if (result!=null) {
                        // The scanned text must match the helper's current point; only then are
                        // the stored coordinates and that point's id sent.
                        if(patrolPosHelper.pointIsOk(result)){
                            //请求提交
                            showLoadProgress();
                            // The coordinates go out as decimal strings, for example 31.2 becomes
                            // "31.2"; the reply returns as a PATROL_POS_OPERATE event.
                            controller.markPatrolPos(orderId,String.valueOf(latitude),String.valueOf(longitude),patrolPosHelper.getCurrentPatrolId());
                        }else{
                            tipShort("扫码内容与当前点位信息不匹配");
                        }
                    }else{
                        tipShort("解析二维码失败");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    tipShort("解析二维码失败");
                }
            }
        }
    }

    /**
     * 提交数据
     */
    private void commit() {

        // Submission is blocked until the point list has arrived and the helper reports that point
        // marking is complete.
        if(patrolPosHelper == null || !patrolPosHelper.isExecutedComplete()){
            tipShort("请先完成打点操作！");
            return;
        }

        // The note text and the inherited attachmentList are sent with the order id, which is
        // narrowed from long to int for this call.
        controller.completeSimpleOrder((int) orderId,suggestionsEt.getText().toString(),attachmentList);
        // The result arrives later as a COMPLETE_ORDER event, which closes this progress
        // indicator.
        showCommitProgress();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The base handler runs first, and the progress indicator is then closed for every event,
        // including ones this screen ignores.
        super.onEventBusCome(event);
        closeProgress();
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.PATROL_POS_OPERATE:
                //点位 打点
                if (event.getData() == null) {
                    return;
                }
                // The reply is a map with optional "code", "id" and "msg" entries; a missing code
                // or msg becomes null, and a missing id becomes 0.
                HashMap<String,Object> hashMap=(HashMap<String,Object>)event.getData();

                if (hashMap != null){
                    String code=hashMap.get("code")==null?null:(String)hashMap.get("code");
                    long id=hashMap.get("id")==null?0:(long)hashMap.get("id");
                    String msg=hashMap.get("msg")==null?null:(String)hashMap.get("msg");
                    //更新点位
                    if(code!=null&&code.equals("1")) {
                        // Only a code of "1" updates the point with the returned id, while the
                        // message below is shown for any code.
                        patrolPosHelper.updatePatrolPos(id);//更新点位状态
                    }
                    tipShort(msg);

                } else {
                    tipShort("打点失败！");
                }

                break;
            case MsgConstant.PATROL_POS_LIST:
                //巡逻，巡更 点位信息
                if (event.getData() == null) {
                    return;
                }
                // An unsuccessful result leaves the map and helper unbuilt, so commit keeps
                // refusing to submit.
                HttpResult<List<PatrolPosItem>> patrolPos = (HttpResult<List<PatrolPosItem>>)event.getData();

                if (patrolPos != null && patrolPos.isSuccess()){
                    datas = patrolPos.data;
                    setPatrolPoint(datas,isOrderly);
                }

                break;

            case MsgConstant.COMPLETE_ORDER:

                if (event.getData() == null) {
                    return;
                }

                // 巡逻 巡更 维修 完结
                HttpResult<OrderCompleteResp> result = (HttpResult<OrderCompleteResp>)event.getData();
                // status must be non-null before isSuccess decides the outcome.
                if(result!=null&&result.status!=null&& result.isSuccess()){
                    tipShort("巡逻工单操作成功！");
                    // RESULT_OK reaches the caller's AvoidOnResult callback when the screen
                    // finishes.
                    setResult(RESULT_OK);
                    //成功-跳转返回(代办列表)
                    finish();
                }else{
                    tipShort("完单失败!");
                }
                break;
        }
    }

}
