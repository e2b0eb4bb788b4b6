package com.pelvetra.intelligentcouplet.home.ui.workorder.process.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending (dispatching) an order from its detail screen to the member picked on the choose screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSingleActivityTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        // the manager may send (YD_TD_PD) the orders waiting for a dispatcher
        standIn.login("13800000002", "Passw0rd2");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void sentOrderReachesThePersonPickedFromTheTeam() throws Exception {
        // order 9 waits for a dispatcher (status 2)
        final WorkOrderInfoActivity detail = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", "9")).setup().get();
        final View screen = detail.getWindow().getDecorView();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.clickText(screen, "派单"));

        Intent choose = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChooseSingleActivity.class.getName(), choose.getComponent().getClassName());
        final ChooseSingleActivity activity = Robolectric.buildActivity(ChooseSingleActivity.class, choose).setup().get();
        final RecyclerView list = activity.findViewById(R.id.man_recycleView);
        // the team's members are all shown on the screen, not the first alone
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.findText(activity.getWindow().getDecorView(), "李经理") != null);
        assertTrue(ProcessingStandIn.clickRow(list, "李经理"));
        shadowOf(detail).receiveResult(choose, Activity.RESULT_CANCELED, null);

        // the detail screen sends the order to the picked member (action 4)
        ProcessingStandIn.waitUntil(() -> "4".equals(standIn.order(9).get("orderStatus").getAsString()));
        assertEquals("2", standIn.order(9).get("currentHandleID").getAsString());
    }
}
