package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.byd.lib_base.project.ProjectSelection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.ui.menu.locationmanager.LocationManagerActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.locationmanager.MapSelectSpotActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.patrol.PatrolProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate.PatrolCompleteActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.NewAddress;
import com.pelvetra.intelligentcouplet.main.data.bean.PointListBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.host.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** An operator completes a patrol order, its points scanned first; patrol points are added and taken for a project. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SimpleOrderPatrolTest {
    private HomeStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void thePatrolIsCompletedOnceEveryPointIsScanned() throws Exception {
        SimpleOrderActivity orders = SimpleOrderDistributeTest.list(2);
        PatrolCompleteActivity patrol = SimpleOrderDistributeTest.tapAndOpen(orders, "完成", PatrolCompleteActivity.class);
        HomeStandIn.await(() -> HomeStandIn.findByText(patrol.getWindow().getDecorView(), "未完成") != null);

        OnScreen.tap(patrol, R.id.btn_commit);
        assertEquals("请先完成打点操作！", ShadowToast.getTextOfLatestToast());

        for (String pointId : new String[]{"1", "2"}) {
            TextView point = (TextView) HomeStandIn.findByText(patrol.getWindow().getDecorView(), "未完成");
            OnScreen.tap(point);
            ShadowActivity.IntentForResult scan = shadowOf(patrol).getNextStartedActivityForResult();
            // the scanner's answer: the code read at the point
            Intent read = new Intent().putExtra("result_type", 1).putExtra("result_string", "patrol://point?pointId=" + pointId);
            shadowOf(patrol).receiveResult(scan.intent, Activity.RESULT_OK, read);
            HomeStandIn.await(() -> "已完成".contentEquals(point.getText()));
        }

        OnScreen.tap(patrol, R.id.btn_commit);
        HomeStandIn.await(patrol::isFinishing);
        JsonObject order = standIn.post("order/detail/2", "{}").getAsJsonObject("data");
        assertEquals(5, order.get("orderStatus").getAsInt());
    }

    /** A code that is no patrol point's (a Wi-Fi code) scanned at a point: told so, no crash. */
    @Test
    public void anUnrelatedCodeScannedIsToldApart() throws Exception {
        SimpleOrderActivity orders = SimpleOrderDistributeTest.list(2);
        PatrolCompleteActivity patrol = SimpleOrderDistributeTest.tapAndOpen(orders, "完成", PatrolCompleteActivity.class);
        HomeStandIn.await(() -> HomeStandIn.findByText(patrol.getWindow().getDecorView(), "未完成") != null);

        OnScreen.tap(HomeStandIn.findByText(patrol.getWindow().getDecorView(), "未完成"));
        ShadowActivity.IntentForResult scan = shadowOf(patrol).getNextStartedActivityForResult();
        Intent read = new Intent().putExtra("result_type", 1).putExtra("result_string", "WIFI:S:guest;T:WPA;P:12345678;;");
        shadowOf(patrol).receiveResult(scan.intent, Activity.RESULT_OK, read);

        assertEquals("扫码内容与当前点位信息不匹配", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commitBeforeThePointsHaveLoadedAsksForThemFirst() throws Exception {
        SimpleOrderActivity orders = SimpleOrderDistributeTest.list(2);
        // the connection drops before the order's points arrive
        standIn.stop();
        PatrolCompleteActivity patrol = SimpleOrderDistributeTest.tapAndOpen(orders, "完成", PatrolCompleteActivity.class);

        OnScreen.tap(patrol, R.id.btn_commit);
        assertEquals("请先完成打点操作！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointTakingListsThePickedProjectsPointsAndAFixSavesOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // consent given, as the guide's privacy dialog does
        SpUtils.put(app, "privacy_policy_agree", true);
        MyApplication.getInstance().initApplicaton();
        // the home tab works on the area: no project yet
        ProjectSelection.INSTANCE.setProjectId(0);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PowerItemModel entry = new PowerItemModel();
        entry.setValue("YD_POINT_PATROL");
        new ActionNavigator(home).openAction(entry, home, "byd-homeentrance01");
        PatrolProxyActivity menu = Robolectric.buildActivity(PatrolProxyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent picked = shadowOf(HomeStandIn.pick(menu, 1)).getNextStartedActivity();
        assertEquals(LocationManagerActivity.class.getName(), picked.getComponent().getClassName());
        LocationManagerActivity points = Robolectric.buildActivity(LocationManagerActivity.class, picked).setup().get();
        RecyclerView list = points.findViewById(R.id.recyclerview);
        HomeStandIn.await(() -> HomeStandIn.findByText(SimpleOrderDistributeTest.layOut(list), "1栋消防通道") != null);

        // a new point: an address picked (4482 opens the map screen), a fix, a name, 保存; the list shows it
        NewAddress address = new NewAddress();
        address.setId(2);
        address.setName("1栋1单元");
        EventBusHelper.getInstance().post(EventMessage.create(4482, address));
        MapSelectSpotActivity add = Robolectric.buildActivity(MapSelectSpotActivity.class,
                shadowOf(points).getNextStartedActivityForResult().intent).setup().get();
        add.onLocationChanged(fix());
        ((EditText) add.findViewById(R.id.et_spotName)).setText("1栋西侧门岗");
        add.findViewById(R.id.bt_complete).performClick();
        HomeStandIn.await(() -> ((BaseQuickAdapter<?, ?>) SimpleOrderDistributeTest.layOut(list).getAdapter()).getData().stream()
                .anyMatch(p -> "1栋西侧门岗".equals(((PointListBean.PointList) p).getName())));
        // its row: the picked address and the address typed
        HomeStandIn.await(() -> HomeStandIn.findByText(SimpleOrderDistributeTest.layOut(list), "1栋1单元1栋西侧门岗") != null);

        View row = HomeStandIn.findByText(list, "1栋消防通道");
        while (row.findViewById(R.id.image_modify) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.image_modify).performClick();
        MapSelectSpotActivity spot = Robolectric.buildActivity(MapSelectSpotActivity.class,
                shadowOf(points).getNextStartedActivityForResult().intent).setup().get();
        spot.onLocationChanged(fix());
        ((EditText) spot.findViewById(R.id.et_spotName)).setText("1栋东侧消防通道");
        spot.findViewById(R.id.bt_complete).performClick();
        HomeStandIn.await(spot::isFinishing);
        assertEquals("1栋东侧消防通道", standIn.server.valueOf("patrolPoints", "1", "name"));
    }

    /** No fix arrives on the host: one handed to the screen. */
    private static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        fix.setAddress("滨江花园1栋");
        return fix;
    }
}
