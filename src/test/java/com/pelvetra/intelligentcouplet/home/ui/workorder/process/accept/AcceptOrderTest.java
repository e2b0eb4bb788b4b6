package com.pelvetra.intelligentcouplet.home.ui.workorder.process.accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Accepting an order from its action buttons (the buttons the detail and list screens show). */
@RunWith(RobolectricTestRunner.class)
public class AcceptOrderTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void acceptedOrderWaitsForItsHandler() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferOrderActivity.class)
                .putExtra("actionId", 15).putExtra("workId", 3);
        TransferOrderActivity screen = Robolectric.buildActivity(TransferOrderActivity.class, intent).setup().get();
        // order 3 waits to be taken by user 1 (status 4), a free service
        OrderBean order = new OrderBean();
        order.setId("3");
        order.setStatus("4");
        order.setOperatePower(2);
        order.setServiceType("1");
        order.setPostTypeId("2");
        LinearLayout buttons = new LinearLayout(screen);
        WorkOrderTypeUtil.setActionBtn(buttons, order, 1080, screen, 0);

        assertTrue(ProcessingStandIn.clickText(buttons, "接单"));

        ProcessingStandIn.waitUntil(() -> "5".equals(standIn.order(3).get("orderStatus").getAsString()));
        assertEquals("1", standIn.order(3).get("currentHandleID").getAsString());
    }
}
