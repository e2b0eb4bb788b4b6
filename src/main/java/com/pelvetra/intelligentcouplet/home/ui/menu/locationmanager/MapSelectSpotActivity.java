/*
 * Lets the user place a patrol point on an AMap map and submit it, either as a new point (type 1)
 * or as an update to point spotId (any other type); navTo packs the inputs that initLayout reads
 * back from the intent. The point is the map centre. Each time the camera settles, a marker held
 * at the centre is reverse-geocoded, and the result sets tvAddress and currentLatLng. A one-shot
 * location fix fills these before the first lookup, using the device position in add mode or the
 * passed coordinates in edit mode. Submitting goes through LocationPresenter, and the EventBus
 * result closes the screen on success.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.locationmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.mvp.presenter.LocationPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.NewAddressActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.NewAddress;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择点位坐标
 *
 */
public class MapSelectSpotActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, LocationSource, LocationSource.OnLocationChangedListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address9)
    TextView tvAddress9;
    @BindView(R.id.et_spotName)
    EditText etSpotName;

    /**
     * Obtained once in initLayout, from the MapView bound to this activity.
     */
    AMap aMap;
    /**
     * Created on the first camera settle and then reused for every later lookup.
     */
    Marker centerMarker = null;
    private LocationPresenter presenter;
    /**
     * Its null check lets only the first accepted fix place a marker, move the camera and set
     * currentLatLng.
     */
    private Marker startMarker;
    /**
     * The coordinates that get submitted. It stays null until the first fix or the first
     * successful lookup, and checkInput refuses to submit while it is null.
     */
    private LatLng currentLatLng;
    /**
     * Set by checkInput to the trimmed text of etSpotName, so submitSpot depends on checkInput
     * having just passed.
     */
    private String inputSpotName;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private UiSettings uiSettings;
    private GeocodeSearch geocodeSearch;
    private NewAddress selectedAddress;
    private String address;
    /**
     * Id of the chosen address, as a string. It comes from the intent and is replaced when an
     * event with code 4482 delivers a NewAddress.
     */
    private String addressId;
    private String title = "选择点位坐标";
    private String spotName;
    /**
     * Read from the intent and defaults to 0. A value of 1 adds a point; submitSpot sends an
     * update for any other value.
     */
    private int type;
    /**
     * Set only when type is 2 and null otherwise. In edit mode it is the camera start and the
     * first-fix position.
     */
    private LatLng initialLatLng;
    private int spotId;
    public static final int REQUSTCODE = 1;

    /**
     * The keys put here are the ones initLayout reads back. Note the parameter order: longitude
     * comes before latitude.
     */
    public static void navTo(Activity context,String spotName, int id, int type, String address9,String addressId,String address, double longitude, double latitude){
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id",id);
        map.put("address9", address9);
        map.put("addressId",addressId);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("spotName", spotName);
        LogUtil.d("longitude"+longitude+"latitude="+latitude+"map"+map.toString());
        ActivityNavigator.navigateForResult(context,MapSelectSpotActivity.class,map,MapSelectSpotActivity.REQUSTCODE);
    }

    @Override
    protected void initViews() {
        // The presenter is created after the map is set up. It is first needed on a click or
        // submit, so this order is enough.
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout() {
        StatusBarUtils.setStatusBar(this);
        // MapView must get onCreate before getMap; the lifecycle overrides below forward the
        // matching onResume, onPause, onSaveInstanceState and onDestroy calls.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            // Setting this activity as the location source and enabling my-location makes the map
            // call activate, which starts the one-shot fix.
            aMap.setLocationSource(this);
            uiSettings.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);

        }
        Intent intent = getIntent();
        if (intent != null) {
            address = intent.getStringExtra("address");
            String address9= intent.getStringExtra("address9");
            addressId = intent.getStringExtra("addressId");
            // Missing coordinates default to 0.0.
            double longitude = intent.getDoubleExtra("longitude", 0);
            double latitude = intent.getDoubleExtra("latitude", 0);
            spotName = intent.getStringExtra("spotName");
            type = intent.getIntExtra("type",0);
            spotId =  intent.getIntExtra("id",0);
            if(type == 1){
                title = "选择点位坐标";
                if(!TextUtils.isEmpty(address9)){
                    tvAddress9.setText(address9);
                }
            }else if(type == 2){
                if (!TextUtils.isEmpty(address)) {
                    etSpotName.setText(address);
                    etSpotName.setSelection(address.length());
                }
                if(TextUtils.isEmpty(spotName)){
                    title = "修改点位坐标";
                }else{
                    // Puts the passed spot name into the edit title; without a name the plain edit
                    // title is used.
                    title = TextUtils.concat("修改",spotName,"点位坐标").toString();
                }
                // LatLng takes latitude first, while navTo and the intent keys carry longitude
                // first.
                initialLatLng = new LatLng(latitude,longitude);
                if(!TextUtils.isEmpty(address9)){
                    tvAddress9.setText(address9);
                }

                // Centres on the stored point at zoom 18 with a tilt and bearing of 30 each, then
                // zooms straight to 20.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(initialLatLng, 18, 30, 30)));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
            }
        }

        setupToolbar(toolbar, toolbarTitle, title);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomPosition(1);
        // onCameraChangeFinish is where each settle starts a reverse-geocode lookup.
        aMap.setOnCameraChangeListener(this);
        // An exception while constructing GeocodeSearch is printed and not rethrown; geocodeSearch
        // then stays null.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // Only result code 1000 with a formatted address fills tvAddress. Any other
                    // outcome blanks it, and checkInput then reports that no location is
                    // available.
                    if (rCode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                            tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
                            LatLonPoint latLonPoint =result.getRegeocodeQuery().getPoint();
                            // The submitted coordinates come from a successful lookup of the query
                            // point (before one, from the first fix). A failed lookup leaves the
                            // previous value.
                            currentLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            LogUtil.d("onRegeocodeSearched="+result.getRegeocodeAddress().getFormatAddress());
                        } else {
                            tvAddress.setText("");
                        }
                    } else {
                        tvAddress.setText("");
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImmersiveFlags() {
        presenter = new LocationPresenter(this);
    }

    /**
     * Places the marker once, at the camera target, then pins it by screen pixels to that same
     * point. The map moves beneath it, so getPosition gives the map point under the centre. Later
     * calls do nothing.
     */
    private void addCenterMarker(LatLng latlng) {
        if (centerMarker == null) {
            LatLng mapCenter = aMap.getCameraPosition().target;
            Point screenPosition = aMap.getProjection().toScreenLocation(mapCenter);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f).position(mapCenter).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_move));
            centerMarker = aMap.addMarker(markerOptions);
            centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        // closeProgress runs for every event, which ends the spinner that submitSpot shows.
        super.onEventBusCome(event);
        closeProgress();
        if (event == null) return;

        switch (event.getCode()) {
            // 添加点位
            case MsgConstant.POINT_ADD:{
                HttpResult<String> result = (HttpResult<String>) event.getData();
                if (result == null) {
                    showToast("添加点位失败");
                } else if (result.isSuccess()) {
                    finish();
                } else showToast(result.msg);
                break;
            }
            // 选择地址
            case 4482:{
                // A null payload leaves the current address name and addressId as they are.
                selectedAddress = (NewAddress) event.getData();
                if(selectedAddress != null){
                    tvAddress9.setText(selectedAddress.getName());
                    addressId = String.valueOf(selectedAddress.getId());
                }
                break;
            }
            // 修改点位
            case LocationPresenter.EVENT_UPDATE:{
                HttpResult<String> result = (HttpResult<String>) event.getData();
                if (result == null) {
                    showToast("更新点位失败");
                } else if (result.isSuccess()) {
                    finish();
                } else showToast(result.msg);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If deactivate has already run, locationClient is null and only the map is torn down.
        mapView.onDestroy();
        if(null != locationClient){
            locationClient.onDestroy();
        }
        mapView.removeAllViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtil.d("onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // On the first settle this creates the centre marker; after that it reuses the same
        // marker.
        addCenterMarker(initialLatLng);
        LatLng latLng = centerMarker.getPosition();
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks up the address within 200 metres of the centre using AMap coordinates. The answer
        // arrives later in onRegeocodeSearched, so currentLatLng changes only when that returns.
        // For example, dragging the map and letting go submits the new centre once its lookup
        // succeeds.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        LogUtil.d("position latitude ="+latLng.latitude+"longitude="+latLng.longitude);
    }


    @OnClick({R.id.image_update, R.id.bt_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_update: {
                // The address picked there comes back as an event with code 4482, which updates
                // tvAddress9 and addressId.
                ActivityNavigator.navigate(this,NewAddressActivity.class);

                break;
            }
            case R.id.bt_complete: {
                // checkInput must pass first: it guarantees currentLatLng is set and fills
                // inputSpotName.
                if(checkInput()){
                    submitSpot(type);
                }
                break;
            }
        }
    }

    /**
     * The address name is read from tvAddress9 at submit time. Both presenter calls take longitude
     * before latitude, and the update also sends spotId.
     */
    private void submitSpot(int type) {
        showLoadProgress();
        String address9 = tvAddress9.getText().toString();
        if(type == 1 ){
            presenter.addPoint(address9, addressId, currentLatLng.longitude, currentLatLng.latitude, inputSpotName);
        }else{
            presenter.updatePoint(spotId, address9, addressId, currentLatLng.longitude, currentLatLng.latitude, inputSpotName);
        }

    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and returns false:
     * a blank looked-up address, a blank chosen address, no coordinates, then an empty trimmed
     * name. Passing also stores the trimmed name in inputSpotName.
     */
    private  boolean checkInput(){
        String str = tvAddress.getText().toString();
        if(TextUtils.isEmpty(str)){
            showToast("未获取到位置信息");
            return false;
        }
        str = tvAddress9.getText().toString();
        if(TextUtils.isEmpty(str)){
            showToast("请选择地址");
            return false;
        }

        if(currentLatLng == null){
            showToast("未获取到位置信息");
            return false;
        }

        inputSpotName = etSpotName.getText().toString().trim();
        if(TextUtils.isEmpty(inputSpotName)){
            showToast("请输入点位地址描述");
            return false;
        }
        return true;
    }


    /**
     * Builds the client only once, in high-accuracy mode with a single fix that is delivered to
     * onLocationChanged(AMapLocation). A later call while the client exists only replaces the
     * stored listener.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 设置定位参数
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(true);

            // 设置定位参数
            locationClient.setLocationOption(locationOption);

            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and nulled, so a later activate builds a fresh one and
        // takes a new fix.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes with a nonzero error code are dropped, so the map keeps waiting for a lookup to
        // set the address.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        // Shares the accepted fix through the LocationHelper singleton.
        LocationHelper.getInstance().setLocation(amapLocation);
        LatLng latLng = null;
        // In edit mode the stored point is used instead of the device position, so the screen
        // opens on the spot being edited.
        if(type == 1){
            latLng= new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        }else{
            latLng = initialLatLng;
        }
        if (startMarker == null) {
            startMarker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_start))
                    .anchor(0.5f, 0.5f));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
            // The fix's point and address stand until the camera settles and its reverse geocode
            // (onRegeocodeSearched) replaces them.
            currentLatLng = latLng;
            tvAddress.setText(amapLocation.getAddress());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_select_spot;
    }

}
