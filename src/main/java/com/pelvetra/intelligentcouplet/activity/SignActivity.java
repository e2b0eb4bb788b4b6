/*
 * Runs a screen for signing in to and out of a project. The map's location layer supplies the
 * current coordinates, SignController sends status queries and sign actions, and the replies
 * arrive as events handled on the main thread. initViewAndData starts the MapView, then initView
 * wires the buttons in a disabled state, then initVar builds the controller and the map and
 * queries the status of the application's current project. Each SIGN_STATUS event stores the
 * returned status, and setSignStatus turns it into the enabled button, the shown times and
 * actionType, which signIn reads to choose between a direct sign-in and a confirmed sign-out.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.SpinnerArrayAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LocationProjects;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.ProjectBean;
import com.pelvetra.intelligentcouplet.bean.SignStatus;
import com.pelvetra.intelligentcouplet.controller.SignController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.DialogHelper;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.UmengEventUtils;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到
 */

public class SignActivity extends BaseActivity implements View.OnClickListener, LocationSource, AMapLocationListener {

    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.projectTv)
    TextView projectTv;
    @Bind(R.id.projectRl)
    RelativeLayout projectRl;
    @Bind(R.id.startTimeTv)
    TextView startTimeTv;
    @Bind(R.id.endTimeTv)
    TextView endTimeTv;
    /**
     * Not bound by annotation, so it is looked up in initViewAndData; the activity's onResume,
     * onPause, onSaveInstanceState and onDestroy are each forwarded to it.
     */
    MapView mMapView;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MarkerOptions markerOption;
    /**
     * "longitude,latitude" from the last successful fix; it stays null until the first fix and is
     * sent unchanged with every sign action.
     */
    private String lal;
    private String city;
    @Bind(R.id.signin_btn)
    Button signinBtn;
    @Bind(R.id.signout_btn)
    Button signoutBtn;
    @Bind(R.id.spinner)
    Spinner spinner;
    private String signInTime;// 签到时间
    private String signOutTime;// 签退时间
    ProgressDialog progressDialog;
    ProgressDialog getProjectDialog;
    /**
     * projectId and projectArea name the project the buttons act on; they come from MyApplication,
     * from the first project of a GET_PROJECT result, or from the spinner choice.
     */
    private int projectId;
    private String projectArea;
    /**
     * 1 makes the sign button submit a sign-in, 2 a confirmed sign-out; only setSignStatus changes
     * it.
     */
    private int actionType = 1;
    SignController signController;
    /**
     * Projects from the last successful GET_PROJECT result; spinner position i maps to
     * areas.get(i).
     */
    List<ProjectBean> areas;
    /**
     * Status of projectId from the latest successful query, or null when no query has succeeded
     * since the last project change.
     */
    SignStatus mSignStatus = null;

    private void initView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("签到");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        signinBtn.setOnClickListener(this);
        signoutBtn.setOnClickListener(this);
        // Both buttons start grey and unclickable until a status reply says which action is
        // allowed.
        setDefaultState();


        // Both dialogs are shown only on request and closed by the matching event in
        // onEventBusCome.
        progressDialog = DialogHelper.loadingDialog(this, "正在签到中...");
        getProjectDialog = DialogHelper.loadingDialog(this, "数据获取中...");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Ignores a selection made before any project list has arrived.
                if(areas != null && areas.size() > 0) {
                    projectId = areas.get(position).getId();
                    projectArea = areas.get(position).getItemName();
                    // Clearing the old status first means a failed query for the new project falls
                    // back to the default disabled state instead of keeping the previous project's
                    // buttons.
                    mSignStatus = null;
                    signController.querySignStatus(projectId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    private void setDefaultState(){
        signoutBtn.setClickable(false);
        signinBtn.setClickable(false);
        signinBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
        signoutBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
        signoutBtn.setBackgroundResource(R.drawable.selector_btn_cancel);
        signinBtn.setBackgroundResource(R.drawable.selector_btn_cancel);
    }

    private void initVar() {
        // signController must exist before querySignStatus below runs and before any spinner
        // selection reaches the listener.
        signController = new SignController(context);
        Utils.initGPS(this);
        // The map is set up once; setUpMap registers this activity as its location source.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }

        // Starts from the project stored in MyApplication; when the controller knows it, its name
        // is shown in place of the spinner.
        projectId = MyApplication.getInstance().projectId;
        LoginInfo.ProjectList project = signController.getProject(projectId);
        if (project != null) {
            projectTv.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            projectArea = project.getItemName();
            projectTv.setText(project.getItemName());
        }
        signController.querySignStatus(projectId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 0 triggers the GPS check again.
        if (requestCode == 0) {
            Utils.initGPS(this);
        }

    }

    @OnClick({R.id.projectRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stopping location here means no requests run while paused; activate builds a new client
        // if it is called again.
        deactivate();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initViewAndData() {
        mMapView = (MapView) findViewById(R.id.mapView);
        // The saved state must reach the MapView before initVar calls getMap.
        mMapView.onCreate(savedInstanceState);
        initView();
        initVar();
    }

    
    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);//设置了定位的监听
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // With a location source set, enabling the layer makes the map call activate, which starts
        // location requests.
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Fixes that arrive after deactivate are dropped, because mListener is null then.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                double latitude = amapLocation.getLatitude();// 获取纬度
                double longitude = amapLocation.getLongitude();// 获取经度
                // Longitude comes first: longitude 120.5 and latitude 30.25 give "120.5,30.25".
                lal = String.valueOf(longitude) + "," + String.valueOf(latitude);

                String address = amapLocation.getAddress();// 地址，如果option中设置isNeedAddress为false，则没有此结果
            } else {

                // A failed fix is only logged; lal keeps its previous value.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created once per activation; the interval of 3600000 ms is one hour, so
        // after the first fix the next request follows an hour later.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒,默认为2000ms
            mLocationOption.setInterval(3600000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Reset so that the next activate creates a fresh client.
        mlocationClient = null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            case MsgConstant.SIGN_IN:// 签到成功
                // SIGN_IN and SIGN_OUT only close the progress dialog; the button states are not
                // changed here.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The analytics call needs login info for the phone number, so it is skipped
                // without it.
                if (MyApplication.getInstance().loginInfo != null) {
                    UmengEventUtils.toSignInClick(SignActivity.this, MyApplication.getInstance().loginInfo.getTelephone(),
                            MyApplication.getInstance().projectName);
                }
                break;
            case MsgConstant.SIGN_OUT:// 关闭签到进度框
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;

            case MsgConstant.GET_PROJECT:// 获取所在区域项目
                if (getProjectDialog.isShowing()) {
                    getProjectDialog.dismiss();
                }
                if (event.getData() != null) {
                    HttpResult<LocationProjects> result = (HttpResult<LocationProjects>) event.getData();

                    if (result.isSuccess() && result.data != null) {
                        areas = result.data.getList();
                        city = result.data.getCity();
                        // One project is shown as text and several fill the spinner; either way
                        // the first project becomes current and its status is queried. With no
                        // projects a message is shown, and projectId and projectArea keep their
                        // earlier values.
                        if (areas != null && areas.size() > 0) {
                            if (areas.size() == 1) {
                                projectTv.setVisibility(View.VISIBLE);
                                spinner.setVisibility(View.GONE);
                                projectTv.setText(areas.get(0).getItemName());
                            } else if (areas.size() > 1) {
                                projectTv.setVisibility(View.GONE);
                                spinner.setVisibility(View.VISIBLE);
                                // Names are copied in list order, so spinner position i matches
                                // areas index i.
                                String[] arrays = new String[areas.size()];
                                for (int i = 0; i < areas.size(); i++) {
                                    arrays[i] = areas.get(i).getItemName();
                                }
                                SpinnerArrayAdapter mAdapter
                                        = new SpinnerArrayAdapter(SignActivity.this, arrays);
                                //加载适配器
                                spinner.setAdapter(mAdapter);
                            }
                            projectId = areas.get(0).getId();
                            projectArea = areas.get(0).getItemName();
                            signController.querySignStatus(areas.get(0).getId());
                        } else {
                            spinner.setVisibility(View.GONE);
                            projectTv.setVisibility(View.VISIBLE);
                            projectTv.setText("所在区域没有项目");
                        }
                    }
                }
                break;
            case MsgConstant.SIGN_STATUS:// 查询签到状态
                // A failed or empty reply leaves mSignStatus as it was; setSignStatus still runs
                // for the field projectId.
                HttpResult<SignStatus> signStatusHttpResult = (HttpResult<SignStatus>) event.getData();
                if (signStatusHttpResult != null && signStatusHttpResult.isSuccess()) {
                    mSignStatus = signStatusHttpResult.data;

                }
                setSignStatus(projectId);
                break;
        }
    }

    /**
     * 签到状态 1 已签到未签退 2 已签退 3 未签到
     */

    private void setSignStatus(int projectId) {
        // With no status, both buttons go back to the disabled default and a toast explains why.
        if(mSignStatus == null){
            setDefaultState();
            Toast.makeText(context, "未查询到签到状态", Toast.LENGTH_SHORT).show();
            return;
        }
        // Type "1" means signed in but not out, "2" signed out, and "3" not signed in; any other
        // code leaves the screen unchanged, and a null type throws.
        if (mSignStatus != null && mSignStatus.getType().equals("1")) {
            // Sign-out mode applies only when the status id, parsed as an int, equals projectId;
            // otherwise nothing changes. A non-numeric id throws NumberFormatException.
            if (mSignStatus != null && Integer.parseInt(mSignStatus.getId()) == projectId) {
                actionType = 2;

                long time = System.currentTimeMillis();
                // paserTime receives seconds: 1,500,000,000,999 ms becomes 1,500,000,000.
                signOutTime = Utils.paserTime(time / 1000);
                signInTime = mSignStatus.getOntime();

                title.setText("签退");
                startTimeTv.setText(signInTime);
                endTimeTv.setText(signOutTime);
                signoutBtn.setClickable(true);
                signinBtn.setClickable(false);
                signoutBtn.setTextColor(getResources().getColor(R.color.white));
                signoutBtn.setBackgroundResource(R.drawable.selector_btn_selected);
                signinBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
                signinBtn.setBackgroundResource(R.drawable.selector_btn_cancel);
                // The dialog is replaced so that signIn shows the sign-out text; the earlier
                // dialog is no longer referenced.
                progressDialog = DialogHelper.loadingDialog(this, "正在签退中...");

            }
        } else if (mSignStatus != null && mSignStatus.getType().equals("2")) {

            // Type "2" shows both times from the reply and disables both buttons; actionType keeps
            // its earlier value.
            signOutTime = mSignStatus.getOuttime();
            signInTime = mSignStatus.getOntime();
            startTimeTv.setText(signInTime);
            endTimeTv.setText(signOutTime);
            signoutBtn.setClickable(false);
            signinBtn.setClickable(false);
            signinBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
            signoutBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
            signoutBtn.setBackgroundResource(R.drawable.selector_btn_cancel);
            signinBtn.setBackgroundResource(R.drawable.selector_btn_cancel);
        } else if (mSignStatus != null && mSignStatus.getType().equals("3")) {
            // Type "3" shows the current time as the sign-in time and enables only the sign-in
            // button.
            actionType = 1;
            long time = System.currentTimeMillis();
            signInTime = Utils.paserTime(time / 1000);
            title.setText("签到");
            startTimeTv.setText(signInTime);
            endTimeTv.setText("");
            signoutBtn.setClickable(false);
            signinBtn.setClickable(true);
            signinBtn.setTextColor(getResources().getColor(R.color.white));
            signoutBtn.setTextColor(getResources().getColor(R.color.common_title_tv_bg));
            signoutBtn.setBackgroundResource(R.drawable.selector_btn_cancel);
            signinBtn.setBackgroundResource(R.drawable.selector_btn_selected);
            progressDialog = DialogHelper.loadingDialog(this, "正在签到中...");
        }
    }

    private void signIn() {
        Utils.initGPS(this);
        // Without a project name no request is sent; a toast shows for 1000 ms instead.
        if (projectArea == null || TextUtils.isEmpty(projectArea)) {
            ToastUtil.setToatBytTime(this, "暂无项目信息！", 1000);
            return;
        }
        if (actionType == 1) {
            // A sign-in is sent at once with type 1; a sign-out with type 2 waits for the user to
            // confirm in the dialog.
            progressDialog.show();
            signController.signInOrOut(projectId, 1, lal, projectArea);
        } else {
            DialogHelper.alertDialogShow(this, getString(R.string.sign_out_popup_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.show();
                    signController.signInOrOut(projectId, 2, lal, projectArea);

                }
            }, new DialogInterface.OnClickListener() {
                // Cancelling the confirmation sends nothing and leaves the screen as it is.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Both buttons call signIn, and actionType picks the action; setSignStatus keeps the
        // button for the other action unclickable.
        switch (v.getId()) {
            case R.id.signin_btn:
                //签到
                signIn();

                break;
            case R.id.signout_btn:
                //签退
                signIn();

                break;
        }
    }


}
