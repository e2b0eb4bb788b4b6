/*
 * Wraps one AMap location client in a lazily created singleton. Each one-shot fix goes to the
 * registered callbacks as a SavePointInfoReq built from the fix plus the application's project and
 * login data. init() checks location permission and then creates or reuses the callback, client
 * and options; it runs from the constructor, startLocation and addListener. Without either
 * location permission it reports failure to the current callbacks and returns before a client
 * exists, so startLocation then does nothing. The callback set is static and addListener keeps
 * only the newest listener. unregisterReceive and destroyLocation release the client, and the next
 * init recreates it.
 */
package com.pelvetra.intelligentcouplet.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.LocationCallBackListener;
import com.pelvetra.intelligentcouplet.listener.LocationInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * 定位
 */

public class LocatioUtils implements LocationInterface {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static LocatioUtils instance;
    /**
     * Static, so it outlives the instance; addListener clears it before adding, which leaves at
     * most one listener.
     */
    private static Set<LocationCallBackListener> locationCallBackListenerList = new HashSet<LocationCallBackListener>();

    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;
    AMapLocationListener mLocationListener = null;

    private LocatioUtils() {
        init();
    }

    //初始化
    private void init() {

        Context applicationContext = MyApplication.getContext();
        // Setup is refused only when both fine and coarse permission are missing; either one alone
        // lets it continue.
        if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限
            for (LocationCallBackListener locationCallBackListener : locationCallBackListenerList){
                LogUtils.d("没有权限 ");
                locationCallBackListener.locationFailure("没有权限");
            }
            // Returns before the client is created, so startLocation finds a null client and skips
            // starting.
            return;
        }

        //定位的时候，如果发生改变，执行这个方法。
        if (mLocationListener == null)
            mLocationListener = new AMapLocationListener() {

                //定位后 ,回调函数
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {

                    // Error code 0 marks a successful fix; a null result or any other code is
                    // reported as a failure.
                    if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                        for (LocationCallBackListener locationCallBackListener : locationCallBackListenerList) {
                            // transitionModel runs once per listener, so each listener gets its
                            // own request object.
                            locationCallBackListener.locationSuccessful(transitionModel(amapLocation));
                        }
                        // 定位成功回调信息，设置相关消息
                        double latitude = amapLocation.getLatitude();//纬度
                        double longitude = amapLocation.getLongitude();//经度
                        String streetNum = amapLocation.getStreetNum();
                        String street = amapLocation.getStreet();
                        String district = amapLocation.getDistrict();//区域
                        String aoiName = amapLocation.getAoiName();
                        String buildingId = amapLocation.getBuildingId();
                        float accuracy = amapLocation.getAccuracy();//精度
                        String floor = amapLocation.getFloor();
                        int locationType = amapLocation.getLocationType();//定位来源类型
                        LogUtils.v("成功定位 ===:::: " + "locationType=" + locationType + "\n" + " floor=" + floor + "\n" + " buildingId=" + buildingId + "\n" + " aoiName=" + aoiName + "\n" + " district\n " + district + "\n" + " latitude=" + latitude + "\n" + "  longitude=" + longitude + "\n" + " streetNum " + streetNum + "\n" + " street=" + street);

                    } else {

                        // 显示错误信息ErrCode是错误码，errInfo是错误信息
                        if (amapLocation != null) {
                            LogUtils.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                        //错误
                        for (LocationCallBackListener locationCallBackListener : locationCallBackListenerList) {
                            // Listeners get a fixed message; the AMap error code and text go only
                            // to the log.
                            locationCallBackListener.locationFailure("定位失败");
                        }
                    }
                }
            };


        //声明AMapLocationClient类对象
        if (mLocationClient == null)
            mLocationClient = new AMapLocationClient(applicationContext.getApplicationContext());

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        if (mLocationOption == null)
            mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        //单次定位时返回最近一段时间内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //是否需要地址
        mLocationOption.setNeedAddress(true);//设置是否返回逆地理地址信息

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置false的话  将不使用缓存定位
        mLocationOption.setLocationCacheEnable(false);

    }

    public static LocatioUtils getInstance() {

        if (instance == null) {

            synchronized (LocatioUtils.class) {

                // The second null check inside the lock stops two threads that both saw null from
                // each constructing an instance.
                if (instance == null) {

                    instance = new LocatioUtils();
                }
            }
        }
        return instance;
    }


    @Override
    public void startLocation() {

        // Calling init first rebuilds a client that was destroyed earlier and reapplies the
        // options. Stopping before starting ends any request still running before a new one
        // begins.
        init();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            //启动Location的定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void stopLocation() {

        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    @Override
    public void addListener(LocationCallBackListener locationCallBackListener) {

        // init runs before the set is cleared, so a missing-permission failure here goes to the
        // previous listener, not to the one being added.
        init();
        //定位的回调处理。
        locationCallBackListenerList.clear();
        locationCallBackListenerList.add(locationCallBackListener);
    }

    /**
     * The listener argument is not consulted: every listener is removed and the client is stopped
     * and destroyed.
     */
    public void unregisterReceive(LocationCallBackListener listener) {
        if (locationCallBackListenerList != null) {
            locationCallBackListenerList.clear();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        destroyLocation();
    }

    /**
     * 把定位结果转换成打点请求
     */
    private static SavePointInfoReq transitionModel(AMapLocation aMapLocation) {

        // A missing currentInfo posts a TOKEN_OVERTIME event with the value 1, but the request is
        // still built and returned.
        if (MyApplication.getInstance().currentInfo == null) {

            Dispatcher.getInstance().post(Event.obtain(MsgConstant.TOKEN_OVERTIME, 1));
        }
        SavePointInfoReq savePointInfoReq = new SavePointInfoReq();
        savePointInfoReq.setLatitude(String.valueOf(aMapLocation.getLatitude()));
        savePointInfoReq.setLongitude(String.valueOf(aMapLocation.getLongitude()));
        savePointInfoReq.setProjectId(MyApplication.getInstance().projectId);
        // Requires loginInfo to be set by the time a fix arrives.
        savePointInfoReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        savePointInfoReq.setPointDesc(aMapLocation.getDescription());
        return savePointInfoReq;
    }

    @Override
    public void destroyLocation() {

        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Nulling the field lets a later init create a new client, and stopLocation checks for
            // null in the meantime.
            mLocationClient = null;
        }
    }
}
