package com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 服务类别: a category opens its own next level, down to the fourth (the items), whose pick closes the picker. */
@RunWith(RobolectricTestRunner.class)
public class MaintainActivityTest {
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

    @Test
    public void categoriesLeadDownToTheItems() throws Exception {
        final MaintainActivity first = Robolectric.buildActivity(MaintainActivity.class).setup().get();
        final View list = first.findViewById(R.id.recyclerView);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(list, "水电维修"));
        final MaintainTwoActivity two = Robolectric.buildActivity(MaintainTwoActivity.class, shadowOf(first).getNextStartedActivity())
                .setup().get();
        final View second = two.getWindow().getDecorView();
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(second, "102照明") != null);
        assertNull(WorkOrderStandIn.findText(second, "空调维修"));
        // the third level and the items of the type picked there
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(two.findViewById(R.id.recyclerView), "101给排水"));
        final MaintainThreeActivity third = Robolectric.buildActivity(MaintainThreeActivity.class,
                shadowOf(two).getNextStartedActivity()).setup().get();
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(third.findViewById(R.id.recyclerView), "10101管道"));
        final MaintainFourActivity fourth = Robolectric.buildActivity(MaintainFourActivity.class,
                shadowOf(third).getNextStartedActivity()).setup().get();
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(fourth.findViewById(R.id.recyclerView), "更换阀门"));
        assertNull(WorkOrderStandIn.findText(fourth.getWindow().getDecorView(), "更换灯具"));
        shadowOf(fourth).clickMenuItem(R.id.actionRightTv);
        assertTrue(fourth.isFinishing());
    }
}
