/*
 * Completes a patrol work order: shows the patrol points on an AMap map with the user's live
 * location, handles check-in scans at each point, and submits the order with a note and
 * attachments once every point is done. initData requests the point list; its PATROL_POS_LIST
 * event builds the MapView and a PatrolPointHelper, which then keeps the current-point and
 * completion state. The map drives activate and deactivate as the LocationSource, and each good
 * fix updates the coordinates sent with a scan. Scan results arrive in onActivityResult, check-in
 * replies as PATROL_POS_OPERATE, and COMPLETE_ORDER closes the screen with RESULT_OK.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.patrol.PatrolPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolPosItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;
import com.pelvetra.intelligentcouplet.module_common.util.map.PatrolPointHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 综合巡逻任务完成
 *
 */
public class PatrolCompleteActivity extends BaseAttachmentActivity implements AMapLocationListener, LocationSource {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;
    @BindView(R.id.selectPicRv)
    RecyclerView selectPicRv;
    @BindView(R.id.ll_orders_complete)
    LinearLayout llOrdersComplete;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_map)
    LinearLayout llMap;

    /**
     * Launched with an int extra and read with getIntExtra, which defaults to 1 when absent.
     */
    private long orderId;
    private AMapLocationClientOption locationOption;//定位参数
    private AMapLocationClient locationClient;//声明AMapLocationClient类对象
    private OnLocationChangedListener locationListener;
    private PatrolPresenter presenter;
    /**
     * Both stay 0 until the first good fix, so an early scan sends "0.0" for each.
     */
    private double latitude;
    private double longitude;
    private LatLng lastLatLng;
    private List<PatrolPosItem> patrolPosItems;

    private PatrolPointHelper pointHelper;
    /**
     * Created only once the point list arrives, which is why every lifecycle hook checks for null.
     */
    MapView mapView = null;
    /**
     * The Intent carries an int: 0 means false, any other value true; passed on to
     * PatrolPointHelper.
     */
    private boolean isOrderly = true;

    public static void navTo(Context context, int id, int isOrderly, ActivityHelper mHelper, ActivityHelper.ResultListener listener) {
        Intent starter = new Intent(context, PatrolCompleteActivity.class);
        starter.putExtra("orderId", id);
        starter.putExtra("isOrderly", isOrderly);
        mHelper.startForResult(starter, listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stops and destroys the location client so fixes stop after the screen closes.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_complete;
    }

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initData();
    }

    private void setImmersiveFlags() {
        setupToolbar(toolbar, toolbarTitle, "综合巡逻");

        setupRecycler(selectPicRv);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitOrder();
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", 1);
            int ord = getIntent().getIntExtra("isOrderly", 0);
            if (ord == 0) {
                isOrderly = false;
            } else {
                isOrderly = true;
            }
        }
        // Empty until a PATROL_POS_LIST reply replaces it.
        patrolPosItems = new ArrayList<>();
        presenter = new PatrolPresenter(context);
        presenter.getPatrolDetail(orderId);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate cleared the listener are ignored.
        if (locationListener != null && aMapLocation != null) {
            //可在其中解析amapLocation获取相应内容。
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // Error code 0 means success; the fix is also stored in the LocationHelper
                // singleton.
                LocationHelper.getInstance().setLocation(aMapLocation);
                locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                lastLatLng = new LatLng(latitude, longitude);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                locationClient.setLocationListener(this);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位间隔
                locationOption.setInterval(60000);//单位毫秒
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();//启动定位
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 初始化地图
     */
    private void initMap(List<PatrolPosItem> positionBeans, boolean isOrderly) {
        StatusBarUtils.initStatusBar(this);
        mapView = new MapView(context);
        // savedInstanceState comes from the base class; MapView.onCreate has to run before getMap
        // is used.
        mapView.onCreate(savedInstanceState);
        pointHelper = new PatrolPointHelper(context, llMap, mapView, scrollView, isOrderly);
        pointHelper.setPoints(positionBeans);
        AMap map = mapView.getMap();
        // Registering this as the location source, then enabling the location layer, is what
        // triggers activate.
        map.setLocationSource(this);//设置定位监听
        map.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        map.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 10 returns a scan result: result_type 1 carries the text in result_string, 2
            // means the code could not be read, and any other value is ignored.
            case 10: // 扫码结果
                if (null == data) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (result != null) {
                        // A check-in is sent only when the scanned text matches the helper's
                        // current point.
                        if (pointHelper.matchesCurrentPoint(result)) {
                            showLoadProgress();
                            presenter.scanPoint(orderId, String.valueOf(latitude), String.valueOf(longitude), pointHelper.getCurrentPoint());
                        } else {
                            showShortToast("扫码内容与当前点位信息不匹配");
                        }
                    } else {
                        showShortToast("解析二维码失败");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showShortToast("解析二维码失败");
                }
                break;
        }
    }


    /**
     * 提交工单
     */
    private void commitOrder() {
        // Submission needs the helper to exist and report all points done; orderId is cast to int
        // for the request.
        if (pointHelper != null && pointHelper.isCompleted()) {
            presenter.commitPatrol((int) orderId, suggestionsEt.getText().toString(), attachmentList);
            showCommitProgress();
        } else {
            showShortToast("请先完成打点操作！");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Runs for every event, so any reply hides a pending progress dialog.
        closeProgress();
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.PATROL_POS_LIST:
                if (null != event.getData()) {
                    @SuppressWarnings("unchecked")
                    HttpResult<List<PatrolPosItem>> mHttpResultData = (HttpResult<List<PatrolPosItem>>) event.getData();
                    if (mHttpResultData != null && mHttpResultData.isSuccess()) {
                        patrolPosItems = mHttpResultData.data;
                        initMap(patrolPosItems, isOrderly);
                    }
                }
                break;
            case MsgConstant.COMPLETE_ORDER:
                if (null != event.getData()) {
                    @SuppressWarnings("unchecked")
                    HttpResult<Object> mHttpResult = (HttpResult<Object>) event.getData();
                    // Success needs a non-null status as well as isSuccess(); any other reply
                    // shows the failure toast.
                    if (mHttpResult != null && mHttpResult.status != null && mHttpResult.isSuccess()) {
                        showShortToast("巡逻工单操作成功！");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showShortToast("完单失败!");
                    }
                }
                break;
            case MsgConstant.PATROL_POS_OPERATE:
                if (null != event.getData()) {
                    // The check-in reply is a map with optional "code", "id" and "msg" entries.
                    HashMap map = (HashMap) event.getData();//扫码点单返回
                    if (map != null) {
                        String code = null, msg = null;
                        long id = 0l;
                        if (map.get("code") != null) {
                            code = (String) map.get("code");
                        }
                        if (map.get("id") != null) {
                            // The cast to long unboxes only a Long; an Integer here throws
                            // ClassCastException.
                            id = (long) map.get("id");
                        }
                        if (map.get("msg") != null) {
                            msg = (String) map.get("msg");
                        }
                        // Only code "1" marks the point with that id as done; the server message
                        // is shown either way, null if absent.
                        if (code != null && code.equals("1")) {
                            pointHelper.markPointDone(id);
                        }
                        showShortToast(msg);
                    } else {
                        showShortToast("打点失败！");
                    }
                }
                break;
        }
    }

}
