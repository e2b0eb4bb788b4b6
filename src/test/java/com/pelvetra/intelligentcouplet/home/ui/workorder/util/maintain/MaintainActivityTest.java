package com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain;

import static org.junit.Assert.assertNull;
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

/** 服务类别: a first-level category opens its own second level. */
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
    public void categoryOpensItsSecondLevel() throws Exception {
        final MaintainActivity first = Robolectric.buildActivity(MaintainActivity.class).setup().get();
        final View list = first.findViewById(R.id.recyclerView);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(list, "水电维修"));
        final View second = Robolectric.buildActivity(MaintainTwoActivity.class, shadowOf(first).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(second, "102照明") != null);
        assertNull(WorkOrderStandIn.findText(second, "空调维修"));
    }
}
