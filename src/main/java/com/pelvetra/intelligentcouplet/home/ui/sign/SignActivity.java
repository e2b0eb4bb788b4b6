/*
 * Runs a check-in/check-out screen. An AMap map follows the device location while a presenter
 * fetches projects and sign status, and the presenter's replies come back as event-bus messages
 * handled in onEventBusCome. A SIGN_STATUS reply goes to updateSignStatus, which sets signType and
 * enables either the sign-in or the sign-out button. Location fixes from the AMapLocationClient,
 * started in activate and torn down in deactivate, keep the location and address fields current. A
 * button tap calls submitSign, which sends projectId, signType, location and address through the
 * presenter, asking for confirmation only before sign-out.
 */
package com.pelvetra.intelligentcouplet.home.ui.sign;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps.model.MyLocationStyle;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.mvp.sign.SignPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.ProjectSpinnerAdapter;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LocationProjects;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.ProjectBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SignStatus;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DialogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到页面
 *
 */
public class SignActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, LocationSource {

    /** 高德地图加载 */
    MapView mapView;
    /**
     * Taken from mapView once in initData; the null check there keeps setupMyLocation from running
     * a second time.
     */
    private AMap aMap;

    @BindView(R.id.projectTv)
    TextView projectTv;

    @BindView(R.id.projectRl)
    RelativeLayout projectRl;

    @BindView(R.id.startTimeTv)
    TextView startTimeTv;

    @BindView(R.id.endTimeTv)
    TextView endTimeTv;

    @BindView(R.id.signin_btn)
    TextView signinBtn;

    @BindView(R.id.signout_btn)
    TextView signoutBtn;

    /**
     * Shown only when the area has more than one project. Its positions index the projects list
     * directly.
     */
    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * 经纬度
     */
    private String location;
    /**
     * 详细地址
     */
    private String address = "";
    /**
     * 签到时间
     */
    private String startTime;
    /**
     * 签退时间
     */
    private String endTime;
    /**
     * Compared with signStatus.getAreaId() to decide on sign-out mode; a value of 0 blocks
     * submission in submitSign.
     */
    private int areaId;
    private String userPhone;
    private String city;
    /**
     * Non-null only between activate and deactivate (or onDestroy). activate builds a new client
     * only while this is null.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Sent with every status request and every submission. It is replaced by a spinner selection
     * and by the first project of a GET_PROJECT reply.
     */
    private int projectId;

    /**
     * Supplied by the map when its location layer activates. It is kept after deactivate so that
     * onResume and onRestart can restart updates.
     */
    private OnLocationChangedListener locationChangedListener;
    /**
     * signingDialog is rebuilt in updateSignStatus with a sign-in or sign-out message, so the
     * dialog that submitSign shows matches the current mode.
     */
    ProgressDialog signingDialog, loadingDialog;
    /** 1是签到状态，2是签退状态*/
    private int signType = 1;
    SignPresenter presenter;
    /** 签到状态 */
    SignStatus signStatus = null;
    /** 所有项目 */
    List<ProjectBean> projects;
    private String projectName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.initStatusBar(this);
        mapView = (MapView) findViewById(R.id.mapView);
        // MapView needs the activity lifecycle forwarded to it; this onCreate pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy calls further down.
        mapView.onCreate(savedInstanceState);
        initLayout();
        initData();
    }

    private void initLayout() {
        setGeneralTitle("签到");
        signinBtn.setOnClickListener(this);
        signoutBtn.setOnClickListener(this);
        setImmersiveFlags();
        signingDialog = DialogUtils.createProgressDialog(this, "正在签到中...");
        loadingDialog = DialogUtils.createProgressDialog(this, "数据获取中...");
        //spinner选择项目
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position can index projects directly because the adapter's names were built from
                // projects in the same order.
                if (projects != null && projects.size() > 0) {
                    projectId = projects.get(position).getId();
                    projectName = projects.get(position).getItemName();
                    //项目发生改变，重新获取当前的签到状态
                    signStatus = null;
                    // Clearing signStatus first means a failed reply leaves it null, so
                    // updateSignStatus disables both buttons rather than showing the previous
                    // project's state.
                    presenter.requestSignStatus(projectId);
                }
            }
            //没有被选择
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sets the neutral state, with both buttons disabled and given the disabled text color; the
     * screen stays this way until a status reply enables one button.
     */
    private void setImmersiveFlags() {
        signoutBtn.setEnabled(false);
        signinBtn.setEnabled(false);
        signinBtn.setTextColor(0x88258EFF);
        signoutBtn.setTextColor(0x88258EFF);
    }

    /**
     * Order matters here. The presenter must exist before findProject and requestSignStatus, and
     * the map must exist before setupMyLocation registers this activity as its location source.
     */
    private void initData() {
        presenter = new SignPresenter(context);
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMyLocation();
        }
        projectId = ProjectSelection.INSTANCE.getProjectId();
        // When the saved project is known, its name goes into projectTv and the spinner is hidden;
        // otherwise projectTv shows the user's phone number.
        LoginInfo.ProjectList item = presenter.findProject(projectId);
        if (item != null) {
            projectTv.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            projectName = item.getItemName();
            projectTv.setText(item.getItemName());
        }
        areaId = ProjectSelection.INSTANCE.getAreaId();
        userPhone = ProjectSelection.INSTANCE.getUserPhone();
        if (item == null) {
            projectTv.setText(userPhone);
        }
        // Status is requested for the saved project id even when findProject found nothing; the
        // reply arrives as a SIGN_STATUS event.
        presenter.requestSignStatus(projectId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.projectRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.projectRl:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Performs the same teardown as deactivate; the null check turns this into a no-op when
        // onPause has already destroyed the client.
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // onPause destroyed the client through deactivate, so restart location with the saved listener.
        if (locationChangedListener != null) {
            this.activate(locationChangedListener);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onResume follows onRestart and calls activate again, but activate skips client creation
        // while one exists, so only one client is started.
        if (locationChangedListener != null) {
            this.activate(locationChangedListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // deactivate destroys the location client, so no fixes arrive while the screen is paused.
        mapView.onPause();
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Registering this activity as the location source makes the map call activate when
     * setMyLocationEnabled(true) shows the location layer, and call deactivate when the layer is
     * hidden.
     */
    private void setupMyLocation() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are dropped while no map listener is attached. Error code 0 is the success case;
        // any other code is only logged and leaves location and address at their previous values.
        if (locationChangedListener != null) {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    // The fix is also stored in the LocationHelper singleton and passed to the map
                    // listener, which moves the location marker.
                    LocationHelper.getInstance().setLocation(amapLocation);
                    locationChangedListener.onLocationChanged(amapLocation);
                    //经纬度
                    double latitude = amapLocation.getLatitude();//获取纬度
                    // Stored as longitude, then latitude: longitude 113.9 and latitude 22.5 give
                    // "113.9,22.5". location stays null until the first successful fix.
                    location = String.valueOf(amapLocation.getLongitude()) + "," + String.valueOf(latitude);
                    address = amapLocation.getAddress();
                } else {
                    String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                            + amapLocation.getErrorInfo();
                    Log.e("AmapErr", errText);
                }
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        Log.e("====", "activate");
        // The listener is replaced on every call, but a client is created only when none exists.
        locationChangedListener = listener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(this);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位参数
                locationOption.setInterval(5000);
                // Options are applied before startLocation. With a 5000 ms interval, fixes arrive
                // about every five seconds until deactivate.
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            } catch (Exception e) {
                // If the constructor throws, locationClient stays null and the next activate tries
                // again.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Nulling the client lets the next activate build a fresh one.
            locationClient = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            case MsgConstant.GET_PROJECT: // 所在区域项目列表返回
                // Any project-list reply closes the loading dialog, whether or not it succeeded.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (event.getData() != null) {
                    HttpResult<LocationProjects> datas = (HttpResult<LocationProjects>) event.getData();
                    if (datas.isSuccess() && datas.data != null) {
                        //获取后台项目列表
                        projects = datas.data.getList();
                        city = datas.data.getCity();
                        // With one project, its name is shown as text; with several, the spinner
                        // lists them in list order. Either way, the first project becomes current
                        // and its status is requested.
                        if (projects != null && projects.size() > 0) {
                            if (projects.size() == 1) {
                                projectTv.setVisibility(View.VISIBLE);
                                spinner.setVisibility(View.GONE);
                                projectTv.setText(projects.get(0).getItemName());
                            } else if (projects.size() > 1) {
                                projectTv.setVisibility(View.GONE);
                                spinner.setVisibility(View.VISIBLE);
                                String [] projectNames = new String[projects.size()];
                                for (int i = 0; i < projects.size(); i++) {
                                    projectNames[i] = projects.get(i).getItemName();
                                }
                                //自定义spinner
                                ProjectSpinnerAdapter spinnerAdapter = new ProjectSpinnerAdapter(SignActivity.this, projectNames);
                                spinner.setAdapter(spinnerAdapter);
                            }
                            projectId = projects.get(0).getId();
                            projectName = projects.get(0).getItemName();
                            presenter.requestSignStatus(projects.get(0).getId());
                        } else {
                            // An empty or missing list shows a fixed message and keeps the
                            // previous projectId.
                            spinner.setVisibility(View.GONE);
                            projectTv.setVisibility(View.VISIBLE);
                            projectTv.setText("所在区域没有项目");
                        }
                    }
                }
                break;
            case MsgConstant.SIGN_STATUS: // 签到状态返回
                HttpResult<SignStatus> data = (HttpResult<SignStatus>) event.getData();
                // A failed or empty reply leaves signStatus unchanged, but updateSignStatus still
                // runs, so the buttons are refreshed from whatever signStatus holds.
                if (data != null && data.isSuccess()) {
                    signStatus = data.data;
                }
                //更新状态
                updateSignStatus(areaId);
                break;
            case MsgConstant.SIGN_IN: // 提交完成，关闭对话框并上报统计
                if (signingDialog.isShowing()) {
                    signingDialog.dismiss();
                }
                if (MyApplication.getInstance().loginInfo != null) {
                    // The reported project name comes from ProjectSelection, not from the
                    // projectName chosen on this screen.
                    AnalyticsUtil.trackSign(this, MyApplication.getInstance().loginInfo.getTelephone(), ProjectSelection.INSTANCE.getProjectName());
                }

                break;
            case MsgConstant.SIGN_OUT: // 只关闭提交对话框
                if (signingDialog.isShowing()) {
                    signingDialog.dismiss();
                }
                break;
        }
    }

    /**
     * 更新签到状态
     */
    private void updateSignStatus(int areaId) {
        // With no status known, both buttons are disabled and a toast is shown.
        if (signStatus == null) {
            setImmersiveFlags();
            Toast.makeText(context, "未查询到签到状态", Toast.LENGTH_SHORT).show();
            return;
        }
        // Type "1" switches to sign-out mode only when the status belongs to the current areaId. A
        // type "1" status from another area matches no branch and leaves the buttons as they were.
        if (signStatus != null && signStatus.getType().equals("1") && signStatus != null && signStatus.getAreaId() == areaId) {
            signType = 2;
            // currentTimeMillis is divided by 1000 because formatTime is given seconds. The end
            // time shown is the moment the status arrived, not the moment sign-out is submitted.
            endTime = DensityUtil.formatTime(System.currentTimeMillis() / 1000);
            startTime = signStatus.getOntime();
            setGeneralTitle("签退");
            startTimeTv.setText(startTime);
            endTimeTv.setText(endTime);
            signoutBtn.setEnabled(true);
            signinBtn.setEnabled(false);
            signoutBtn.setTextColor(getResources().getColor(R.color.white));
            signinBtn.setTextColor(0x88258EFF);
            signingDialog = DialogUtils.createProgressDialog(this, "正在签退中...");
        } else if (signStatus != null && signStatus.getType().equals("2")) {
                // Type "2": both times come from the server, both buttons stay disabled and
                // signType is left unchanged.
                endTime = signStatus.getOuttime();
                startTime = signStatus.getOntime();
                startTimeTv.setText(startTime);
                endTimeTv.setText(endTime);
                signoutBtn.setEnabled(false);
                signinBtn.setEnabled(false);
                signinBtn.setTextColor(0x88258EFF);
                signoutBtn.setTextColor(0x88258EFF);
            } else if (signStatus != null && signStatus.getType().equals("3")) {
                // Type "3": sign-in mode, with the start time shown as now and the end time
                // cleared.
                signType = 1;
                startTime = DensityUtil.formatTime(System.currentTimeMillis() / 1000);
                setGeneralTitle("签到");
                startTimeTv.setText(startTime);
                endTimeTv.setText("");
                signoutBtn.setEnabled(false);
                signinBtn.setEnabled(true);
                signinBtn.setTextColor(getResources().getColor(R.color.white));
                signoutBtn.setTextColor(0x88258EFF);
                signingDialog = DialogUtils.createProgressDialog(this, "正在签到中...");
            }
    }
    /**
     *签到签退提交
     */
    private void submitSign() {
        // Nothing is submitted without an area or a phone number.
        if (areaId == 0 || TextUtils.isEmpty(userPhone)) {
            ToastUtils2.show(this, "暂无区域信息！", 1000);
        }else {
            if (TextUtils.isEmpty(address)) {
                // A null address from a fix is turned into an empty string before submission.
                address = "";
            }
            // signType picks the action. Sign-in submits at once; sign-out asks for confirmation
            // first, and the negative button does nothing. The progress dialog is dismissed when
            // the SIGN_IN or SIGN_OUT event arrives.
            if (signType == 1) {
                signingDialog.show();
                presenter.commitSign(projectId, signType, location, address);
            } else {// 签退
                DialogUtils.showConfirmDialog(this, getString(R.string.sign_out_popup_msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signingDialog.show();
                        presenter.commitSign(projectId, signType, location, address);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons call submitSign, and signType decides which action runs, so only the button
        // that updateSignStatus enabled can trigger a submission.
        switch (view.getId()) {
            case R.id.signin_btn:// 签到
                submitSign();
                break;
            case R.id.signout_btn:// 签退
                submitSign();
                break;
        }
    }

    @Override
    public void goGIO(String pageName) {
        super.goGIO(pageName);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
