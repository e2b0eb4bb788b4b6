package com.pelvetra.intelligentcouplet.module_common.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.module_common.callback.LocationCallback;

/**
 * The device's last known position (kept from any screen's location updates) and one-off
 * location requests for pages that ask for it.
 */
public class LocationHelper implements AMapLocationListener {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private AMapLocation location;
    private AMapLocationClient client;
    private LocationCallback callback;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setLocation(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            this.location = location;
        }
    }

    public synchronized AMapLocation getLocation() {
        return location;
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public synchronized void startLocation() {
        try {
            if (client == null) {
                client = new AMapLocationClient(MyApplication.getContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocation(true);
                client.setLocationOption(option);
                client.setLocationListener(this);
            }
            client.startLocation();
        } catch (Exception e) {
            if (callback != null) {
                callback.onLocationFailure("-1");
            }
        }
    }

    public synchronized void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        LocationCallback cb = callback;
        if (loc == null || loc.getErrorCode() != 0) {
            if (cb != null) {
                cb.onLocationFailure(loc == null ? "-1" : String.valueOf(loc.getErrorCode()));
            }
            return;
        }
        setLocation(loc);
        if (cb != null) {
            SavePointInfoReq point = new SavePointInfoReq();
            point.setLongitude(String.valueOf(loc.getLongitude()));
            point.setLatitude(String.valueOf(loc.getLatitude()));
            point.setPointDesc(loc.getAddress());
            cb.onLocationSuccess(point);
        }
    }
}
