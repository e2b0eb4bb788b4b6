/*
 * Lets the user pick a map coordinate for a spot and submit it as a new spot or as an update to an
 * existing one. navTo packs the arguments into launch extras, and initView reads them back and
 * sets up the map. For type 2, initView also centres the camera on the stored coordinate. Each
 * time the camera stops, a marker pinned at the screen centre gives the current point, which is
 * reverse-geocoded asynchronously into tvAddress and mLatLng. Pressing complete validates the
 * fields and hands the data to LocationManagerController, and the outcome arrives as an EventBus
 * event that either finishes the screen or shows a message.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.NewAddress;
import com.pelvetra.intelligentcouplet.controller.LocationManagerController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

 public  class MapSelectSpotActivity  extends BaseActivity implements AMap.OnMyLocationChangeListener, LocationSource.OnLocationChangedListener, AMap.OnCameraChangeListener, LocationSource, AMapLocationListener {
      /**
       * Request code that navTo passes along when it launches this screen.
       */
      public static final int REQUSTCODE = 1;
      private int  id ;
      /**
       * Set on the first successful location fix; once it is non-null, later fixes neither add
       * another marker nor move the camera.
       */
      private Marker locationMarker;
      private AMapLocationClientOption mLocationOption;
      private UiSettings mUiSettings;
     /**
      * Marker pinned to the screen centre, created lazily on the first camera stop; its position
      * is the point that gets reverse-geocoded.
      */
     Marker screenMarker = null;
     /**
      * Coordinate of the last successful reverse-geocode; it stays null until one succeeds, and
      * check() refuses to submit while it is null.
      */
     private  LatLng mLatLng;
     /**
      * Stored coordinate rebuilt from the launch extras, assigned only in the type 2 branch of
      * initView.
      */
     private  LatLng latLng;
     private String title = "选择点位坐标";
    @Bind(R.id.toolbar_title)
     TextView toolbarTitle;
       /**
        * Trimmed text of etSpotName, captured by check() and sent by complete() as the spot
        * description.
        */
       private  String addressInfo;
     @Bind(R.id.tv_address)
     TextView tvAddress;
    private AMapLocationClient mlocationClient;
    /**
     * addressId starts from the launch extras and is replaced whenever a picked location arrives
     * in onEventBusCome.
     */
    private String address ,addressId , spotName;
     //type 1：表示添加点位 2；表示修改
     private int type;
    @Bind(R.id.tv_address9)
     TextView tvAddress9;
     /**
      * Last picked location from the event bus; only its name and id are used.
      */
     private NewAddress mAddress;
     @Bind(R.id.et_spotName)
     EditText etSpotName;

     @Override
     protected int getLayout() {
         return R.layout.activity_map_select_spot;
     }
     @Bind(R.id.toolbar)
     Toolbar toolbar;
     @Bind(R.id.map)
     MapView mapView;
      /**
       * Listener handed in by the map in activate and cleared in deactivate.
       */
      private OnLocationChangedListener mListener;
    AMap aMap;
    /**
     * Created in initData; complete() calls fetchPoint or pointUpdate on it.
     */
    private LocationManagerController mController;

    /**
     * @param activity
     * @param spotName 点位名称，修改点位时用于标题
     * @param id 点位id ,修改点位时使用
     * @param type 1：表示新增 ；2：表示修改
     * @param address9  基地 展示用
     * @param addressId 基地id
     * @param address 点位说明
     * @param longitude   经度
     * @param latitude  纬度
     */
    public static void navTo(Activity activity,String spotName ,int id, int type, String address9 , String addressId, String address, double longitude, double latitude) {
                                                        // Each key must match the name that initView reads
                                                        // back with getStringExtra, getIntExtra or
                                                        // getDoubleExtra, and a missing number reads back as
                                                        // 0 there.
                                                        HashMap<String, Object> map=new HashMap<>();
                                                        map.put("type",type);
                                                        map.put("id",id);
                                                        map.put("address9",address9);
                                                        map.put("addressId",addressId);
                                                        map.put("address",address);
                                                        map.put("longitude",longitude);
                                                        map.put("latitude",latitude);
                                                        map.put("spotName",spotName);
         LogUtils.d("longitude"+longitude+"latitude="+latitude+"map" +map.toString());
                                                        ActivityUtil.skipAnotherActivity(activity, MapSelectSpotActivity.class,  map,REQUSTCODE);

     }

     @Override
     protected void initViewAndData() {
                                                        // initView runs first so the map, title and geocoder
                                                        // exist before initData creates the controller that
                                                        // complete() needs.
                                                        initView();
                                                        initData();

     }

      private void initView() {
                                                        // The MapView must receive onCreate before getMap is
                                                        // used; savedInstanceState is an inherited field.
                                                        mapView.onCreate(savedInstanceState);
                                       // The null check keeps map setup to a single pass;
                                       // setLocationSource(this) makes the map call this
                                       // activity's activate and deactivate.
                                       if (aMap == null) {
                                                        aMap = mapView.getMap();
                                                        mUiSettings = aMap.getUiSettings();
                                                        aMap.setLocationSource(this);// 设置定位监听
                                                        mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。
                                                        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
                                       }
                                                        // Missing extras read as null strings and 0 numbers,
                                                        // so type 0 matches neither branch and keeps the
                                                        // default title.
                                                        Intent intent = getIntent();
                                                        if (intent != null) {
                                                                        address = intent.getStringExtra("address");
                                                                        String  address9 = intent.getStringExtra("address9");
                                                                        addressId = intent.getStringExtra("addressId");
                                                                        double longitude = intent.getDoubleExtra("longitude", 0);
                                                                        double latitude = intent.getDoubleExtra("latitude", 0);
                                                                        spotName = intent.getStringExtra("spotName");
                                                                        type = intent.getIntExtra("type", 0);
                                                                         id = intent.getIntExtra("id", 0);
                                                                                          //type 1：表示新增 ；2：表示修改
                                                            if (type == 1) {
                                                                                          title = "选择点位坐标";
                                                                              if(!TextUtils.isEmpty(address9)){
                                                                               tvAddress9.setText(address9);
                                                                           }
                                                            } else if (type == 2) {

                                                                                     if (!TextUtils.isEmpty(address)) {
                                                                               etSpotName.setText(address);
                                                                               etSpotName.setSelection(address.length());
                                                                           }
                                                                                          if (!TextUtils.isEmpty(spotName)) {
                                                                               title = TextUtils.concat( "修改",spotName,"点位坐标").toString();
                                                                           }else    title = "修改点位坐标";

                                                                                          // LatLng takes latitude first, so the two extras are
                                                                                          // passed in the reverse of navTo's longitude,
                                                                                          // latitude order.
                                                                                          latLng = new LatLng(latitude, longitude);
                                                                            if(!TextUtils.isEmpty(address9)){
                                                                                tvAddress9.setText(address9);
                                                                            }
                                                                           // The first move sets zoom 18 with a tilt and
                                                                           // bearing of 30; zoomTo(20) then changes only the
                                                                           // zoom, leaving the camera on the stored point at
                                                                           // zoom 20.
                                                                           aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,18,30,30)));
                                                                          aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
                                                                               }
                                                                    }
                          // The title is applied after the type branch so that it reflects
                          // whichever title the branch chose.
                          setToolBarTitleAndBack(toolbar,toolbarTitle,title);

                                                                        mUiSettings.setZoomControlsEnabled(true); //缩放按钮 设置是否显示默认缩放按钮，非必需设置，默认不显示
                                                                        mUiSettings.setZoomPosition(1);//缩放按钮位置 非必需设置，默认上右
                                                                        // Registering the camera listener enables
                                                                        // onCameraChangeFinish, which triggers every
                                                                        // reverse-geocode of the centre point.
                                                                        aMap.setOnCameraChangeListener(this);
                         //地址根据经纬度获取地址
                     geocoderSearch = new GeocodeSearch(this);
                     // Results arrive asynchronously. Only code 1000 with a non-null formatted
                     // address updates tvAddress and mLatLng, and any other outcome blanks
                     // tvAddress, so check() will then refuse to submit.
                     geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                     @Override
                     public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

                                                        if (rCode == 1000) {
                                                                if (result != null && result.getRegeocodeAddress() != null
                                                                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                                                             tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
                                                             // The coordinate comes from the query carried back
                                                             // in the result rather than from the marker, so
                                                             // mLatLng always matches the address text shown even
                                                             // if the camera has moved since.
                                                             LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
                                                             mLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                                                             LogUtils.d("onRegeocodeSearched="+result.getRegeocodeAddress().getFormatAddress());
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
        }
                private   GeocodeSearch geocoderSearch;

      private void initData() {
                mController=new LocationManagerController(this);

        }

    /**
     * Does nothing after the first call. On that call it reads the camera target and converts it
     * to screen pixels. It then pins the marker to those pixels with setPositionByPixels, so the
     * marker stays at that screen spot while the map moves beneath it. The 0.5, 0.5 anchor centres
     * the icon on that spot.
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        if (screenMarker == null) {
            LatLng latLng = aMap.getCameraPosition().target;

            Point screenPosition = aMap.getProjection().toScreenLocation(latLng);

            screenMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)

                    .position(latLng)
                    //设置Marker图标
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_move)));

            //设置Marker偏移

            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // closeProgress runs for every event, including codes not handled here, so the loading
        // dialog from complete() is always dismissed once any event arrives.
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
                            switch (event.getCode()) {

            // Both submit results follow the same rule: null data shows a fixed failure toast, a
            // successful result finishes the screen, and a failed result shows the message it
            // carries.
            case MsgConstant.POINT_ADD://新增点位
                                                       HttpResult httpResult = (HttpResult) event.getData();
                                                 if (httpResult == null) {
                                                                    showToast("添加点位失败");
                                                } else {
                                                                    if (httpResult.isSuccess()) {
                                                                        finish();
                                                                    } else {
                                                                        showToast(httpResult.msg);
                                                                    }
                                                }
                                                        break;
            case 4484://修改点位
                                                     HttpResult result = (HttpResult) event.getData();
                                                 if (result == null) {
                                                                    showToast("更新点位失败");
                                                } else {
                                                                    if (result.isSuccess()) {
                                                                        finish();
                                                                    } else {
                                                                        showToast(result.msg);
                                                                    }
                                                }
                                                        break;

            case 4482://选择的地址
                                                       // A picked location replaces both the name shown in
                                                       // tvAddress9 and addressId, which complete() then
                                                       // submits; a null payload leaves both unchanged.
                                                       mAddress = (NewAddress) event.getData();
                                                 if (mAddress != null) {
                                                                    tvAddress9.setText(mAddress.getName());
                                                                    addressId = String.valueOf(mAddress.getId());
                    }

                                                        break;
                }}
    }

    @Override
    protected void onDestroy() {
        // The map view and any location client are destroyed; mlocationClient is already null if
        // deactivate released it earlier.
        super.onDestroy();
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();

        }
        mapView.removeAllViews();

    }




    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle call forwarded to it so it can resume, pause and
        // save its own state.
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
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtils.d("onCameraChange");
    }



      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
                                                          // The centre marker exists from the first stop
                                                          // onward. Because it is pinned to the screen centre,
                                                          // its position reports the map point now under the
                                                          // centre, and that point is what gets queried.
                                                          addMarkerInScreenCenter(latLng);

            LatLng position = screenMarker.getPosition();

            LatLonPoint llp = new LatLonPoint(position.latitude,position.longitude);
            // The query covers a radius of 200 around the point with the autonavi coordinate type;
            // the answer arrives in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(llp, 200, "autonavi");

                                 //根据经纬度查询地址
                                 geocoderSearch.getFromLocationAsyn(query);

                                                           LogUtils.d("position latitude ="+"" +position.latitude+"longitude="+position.longitude );

      }

      @OnClick({R.id.image_update, R.id.bt_complete})
      public void onViewClicked(View view) {
                                         // image_update opens NewAddressActivity and keeps this
                                         // screen on the back stack. bt_complete submits only
                                         // after check() passes.
                                         switch (view.getId()) {
                                                            case R.id.image_update:
                                                                           ActivityUtil.startWithoutFinish(this, NewAddressActivity.class);
                                                     break;
                                                            case R.id.bt_complete:
                                                    if (!check()) {
                                                                        return;
                                                    }
                                                                           complete(type);

                                                     break;
                                                    default:
                                                         break;
                                                        }

         }
     /**
      * Type 1 creates a spot; any other type updates spot id. Both calls send tvAddress9's text,
      * addressId, the geocoded mLatLng and the description. The method relies on check() having
      * run, which guarantees that mLatLng is non-null and addressInfo is filled.
      */
     private void complete(int type) {
                                         // The progress dialog shown here is closed in
                                         // onEventBusCome.
                                         showLoadProgress();
                                         String s = tvAddress9.getText().toString();
               if (type==1){
                     mController.fetchPoint(s,addressId,mLatLng.longitude,mLatLng.latitude,addressInfo);
                 }else{

                     mController.pointUpdate(id,s,addressId,mLatLng.longitude,mLatLng.latitude,addressInfo);

                 }

                                      }


     /**
      * Checks run in order and stop at the first failure with a toast: an empty tvAddress, an
      * empty tvAddress9, a null mLatLng, then a description that is empty after trimming. Storing
      * addressInfo here is a side effect that complete() depends on.
      */
     private boolean check() {
                                     String trim = tvAddress.getText().toString();
                                     if (TextUtils.isEmpty(trim)) {
                                                       showToast("未获取到位置信息");
                                                       return false;
                                }

                                     String address9 = tvAddress9.getText().toString();

                                     if (TextUtils.isEmpty(address9)) {
                                                        showToast("请选择地址");
                                                        return false;
                                 }
                                     if (mLatLng==null) {
                                                         showToast("未获取到位置信息");
                                                                  return false;
                                   }

                                   addressInfo = etSpotName.getText().toString().trim();

                                   if (TextUtils.isEmpty(addressInfo)) {
                                                         showToast("请输入点位地址描述");
                                                         return false;
                                 }
                                       return true;
          }

        @Override
        public void onLocationChanged(Location location) {

        }
       @Override
       public void activate(OnLocationChangedListener listener) {
                                                             // A client is built only when none exists. It is
                                                             // configured for a single high-accuracy fix, so each
                                                             // start delivers one result to
                                                             // onLocationChanged(AMapLocation).
                                                             mListener = listener;
               if (mlocationClient == null) {
                                                             mlocationClient = new AMapLocationClient(this);
                                                             mLocationOption = new AMapLocationClientOption();
                 mlocationClient.setLocationListener(this);
                 mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                 mLocationOption.setOnceLocation(true);
                 mlocationClient.setLocationOption(mLocationOption);
                 mlocationClient.startLocation();

               }
        }

        @Override
        public void deactivate() {
                                                             // Stopping, destroying and nulling the client means
                                                             // a later activate builds a fresh one.
                                                             mListener = null;
                                         if (mlocationClient != null) {
                                                             mlocationClient.stopLocation();
                                                            mlocationClient.onDestroy();
                                        }
                                                             mlocationClient = null;

        }
          @Override
          public void onLocationChanged(AMapLocation aMapLocation) {
                                        // Only error code 0 counts as a fix. For type 1 the start
                                        // marker goes on the device position; for any other type
                                        // it goes on the stored latLng, so an edited spot keeps
                                        // its saved point. For example, type 2 with a saved point
                                        // of 30.0, 120.0 puts the marker there and zooms to 20
                                        // wherever the device actually is.
                                        if (aMapLocation != null) {
                                                             if (aMapLocation.getErrorCode() == 0) {
                                                                   LatLng dd;
                                                               if (type==1){
                                                                    dd = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());//获取经纬度
                                                              }else{
                                                                   dd = latLng;
                                                              }


                                                                 // Only the first fix adds the start marker and moves
                                                                 // the camera, at zoom 20, onto that point.
                                                                 if(locationMarker == null){
                                                                                   locationMarker = aMap.addMarker(new MarkerOptions().
                                                                                   position(dd).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_start))
                                                                                              .anchor(0.5f, 0.5f));
                                                                             //移动到定位点并缩放
                                                                                   aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(dd,20f));

                                                                }

                                                   }
                                             }



                         }

}
