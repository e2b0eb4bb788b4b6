package com.pelvetra.intelligentcouplet.home.ui.workorder.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.menu.myorder.MyOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentNameBean;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.main.data.bean.NewAddress;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The second create screen opens on the shared layout, sends the report and shows "my reports". */
@RunWith(RobolectricTestRunner.class)
public class GoMatterActivity2Test {
    private WorkOrderStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new WorkOrderStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The screen with a project, an address, a report type and a description filled in. */
    private static GoMatterActivity2 filledIn() {
        final GoMatterActivity2 screen = Robolectric.buildActivity(GoMatterActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        GetUserProjectResp.Project project = new GetUserProjectResp.Project();
        project.setProjectId(1);
        project.setProjectName("滨江花园");
        project.setImisId("5001");
        EventBusHelper.getInstance().post(EventMessage.create(4640, project));
        NewAddress address = new NewAddress();
        address.setId(11);
        address.setName("1栋1单元101");
        EventBusHelper.getInstance().post(EventMessage.create(4482, address));
        MatterTypeSegment type = new MatterTypeSegment();
        type.setId("1");
        type.setTypeName("水电维修");
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.CHOOSE_MATTER_TYPE, type));
        screen.describeEt.setText("阳台地漏堵塞");
        return screen;
    }

    /** Equipment as the equipment screens hand it back for the row numbered index. */
    private static void pickEquipment(String index, String id, String name) {
        EquipmentNameBean equipment = new EquipmentNameBean();
        equipment.setIndex(index);
        equipment.setId(id);
        equipment.setName(name);
        equipment.setTypeId("2");
        equipment.setTypeNamePath("电梯/客梯");
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.EQUIPMENTNAME, equipment));
    }

    @Test
    public void reportBecomesAnOrderAndOpensMyReports() throws Exception {
        final GoMatterActivity2 screen = filledIn();

        // the submit button takes one tap in 3 seconds
        Thread.sleep(3100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        screen.commitBtn.performClick();

        WorkOrderStandIn.waitUntil(() -> screen.isFinishing());
        assertEquals("阳台地漏堵塞", standIn.server.valueOf("orders", "11", "problem"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ORDER_LIST_TYPE", 0));
    }

    /** Two rows of equipment: both are sent, each with its own id. */
    @Test
    public void equipmentOfEveryRowIsSent() throws Exception {
        final GoMatterActivity2 screen = filledIn();
        screen.yesRb.performClick();
        pickEquipment("1", "1", "1栋1号客梯");
        screen.findViewById(R.id.iv_add).performClick();
        pickEquipment("2", "2", "1栋2号客梯");

        Thread.sleep(3100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        screen.commitBtn.performClick();

        WorkOrderStandIn.waitUntil(() -> screen.isFinishing());
        String equipments = standIn.server.valueOf("orders", "11", "equipments");
        assertTrue(equipments, equipments.contains("\"equipmentId\":\"1\""));
        assertTrue(equipments, equipments.contains("\"equipmentId\":\"2\""));
    }
}
