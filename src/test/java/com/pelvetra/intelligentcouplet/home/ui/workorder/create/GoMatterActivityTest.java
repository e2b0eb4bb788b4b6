package com.pelvetra.intelligentcouplet.home.ui.workorder.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.byd.lib_base.project.ProjectSelection;
import com.contrarywind.view.WheelView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.RepairPersonActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment.EquipmentActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment.EquipmentNameActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.NewAddressActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.ui.PlayerActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A report made on the create screen, with its project, address and type picked on their
 * screens, becomes a new order at the stand-in that opens with its buttons and plays its recording;
 * sent without a project it is refused by the screen's own check and nothing is sent. Its
 * equipment is picked among the project's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class GoMatterActivityTest {
    private WorkOrderStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new WorkOrderStandIn();
        standIn.login("13800000001", "Passw0rd1");
        // the grab permission the login gives an engineer
        ProjectSelection.setPermissionList(Arrays.asList("YD_GR_CD"));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The screen the activity opened, started. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static WheelView wheel(View view, int[] index) {
        if (view instanceof WheelView && index[0]-- == 0) {
            return (WheelView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView found = wheel(((ViewGroup) view).getChildAt(i), index);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The project row: the project picker, then the address picker of that project. */
    private static void pickProjectAndAddress(GoMatterActivity screen) throws Exception {
        OnScreen.tap(screen, R.id.projectRl);
        final View projects = next(screen, ProjectPickActivity.class).findViewById(R.id.project_recycler_view);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(projects, "滨江花园"));
        final NewAddressActivity addresses = next((Activity) projects.getContext(), NewAddressActivity.class);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(addresses.findViewById(R.id.recyclerView), "1栋"));
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(addresses.findViewById(R.id.recyclerView), "1单元"));
        WorkOrderStandIn.waitUntil(addresses::isFinishing);
        assertEquals("1栋1单元", screen.addressTv.getText().toString());
    }

    @Test
    public void equipmentOfTheProjectIsPicked() throws Exception {
        final GoMatterActivity screen = Robolectric.buildActivity(GoMatterActivity.class).setup().get();
        pickProjectAndAddress(screen);
        // 设备信息: the type 电梯 / 客梯, then the project's lift of that type
        screen.equimentTv.performClick();
        final EquipmentActivity types = next(screen, EquipmentActivity.class);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(types.findViewById(R.id.recyclerView), "电梯"));
        final EquipmentActivity lifts = next(types, EquipmentActivity.class);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(lifts.findViewById(R.id.recyclerView), "客梯"));
        final EquipmentNameActivity names = next(lifts, EquipmentNameActivity.class);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(names.findViewById(R.id.recyclerView), "1栋1号客梯"));
        shadowOf(names).clickMenuItem(R.id.actionRightTv);
        assertEquals("1栋1号客梯", screen.equimentTv2.getText().toString());
    }

    @Test
    public void aReporterTappedWhileTheListRefreshesIsPicked() throws Exception {
        // the reporters of project 1 (role 1), as the create screen opens their list
        final RepairPersonActivity people = Robolectric.buildActivity(RepairPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepairPersonActivity.class)
                        .putExtra("roleType", 1).putExtra("levelId", 1).putExtra("parentId", "1")).setup().get();
        final RecyclerView rows = people.findViewById(R.id.recyclerView);
        WorkOrderStandIn.waitUntil(() -> rows.getChildCount() > 0);
        // pulled to refresh, a row is tapped before the new list is back
        ((RefreshLayout) people.findViewById(R.id.refreshLayout)).autoRefresh();
        rows.getChildAt(0).performClick();
        assertTrue(people.isFinishing());
    }

    @Test
    public void reportNeedsAProjectThenBecomesAnOrder() throws Exception {
        final GoMatterActivity screen = Robolectric.buildActivity(GoMatterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        OnScreen.tap(screen.commitBtn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertEquals(null, standIn.server.valueOf("orders", "11", "id"));

        pickProjectAndAddress(screen);
        // the report type: 水电维修 / 102照明
        OnScreen.tap(screen.matterTv);
        Dialog types = ShadowDialog.getLatestDialog();
        assertEquals("水电维修", wheel(types.getWindow().getDecorView(), new int[]{0}).getDisplayedValues()[0]);
        wheel(types.getWindow().getDecorView(), new int[]{1}).setCurrentItem(1);
        ProcessingStandIn.clickText(types.getWindow().getDecorView(), "确定");
        assertEquals("102照明", screen.matterTv.getText().toString());
        // 派单方式: the popup's rows are named, the field shows the one chosen
        OnScreen.tap(screen.sendOrderWayTv);
        assertTrue(ProcessingStandIn.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "抢单"));
        assertEquals("抢单", screen.sendOrderWayTv.getText().toString());
        screen.describeEt.setText("楼道灯不亮");
        // a recording, handed over as the record screen does
        File recording = File.createTempFile("record", ".mp3");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_AUDIO_SUCCESS, new ArrayList<>(Arrays.asList(recording.getPath()))));

        // the submit button takes one tap in 3 seconds
        Thread.sleep(3100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        OnScreen.tap(screen.commitBtn);

        WorkOrderStandIn.waitUntil(() -> standIn.server.valueOf("orders", "11", "id") != null);
        assertEquals("楼道灯不亮", standIn.server.valueOf("orders", "11", "problem"));
        assertEquals("3", standIn.server.valueOf("orders", "11", "orderStatus"));
        // the new order opens with its button (it waits to be grabbed)
        final WorkOrderInfoActivity detail = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", "11")).setup().get();
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(detail.getWindow().getDecorView(), "抢单") != null);
        // its recording plays from the detail, and the player closes
        final RecyclerView attachments = detail.findViewById(R.id.attachment_rv);
        WorkOrderStandIn.waitUntil(() -> attachments.getChildCount() == 1);
        attachments.getChildAt(0).findViewById(R.id.iv_thumbnail).performClick();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        player.get().onBackPressed();
        player.pause().stop().destroy();
        assertTrue(player.get().isFinishing());
    }
}
