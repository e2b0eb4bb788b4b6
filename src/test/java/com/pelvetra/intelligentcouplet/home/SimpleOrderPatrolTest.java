package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate.PatrolCompleteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** An operator completes a patrol order, its points scanned first. */
@RunWith(RobolectricTestRunner.class)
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

        patrol.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先完成打点操作！", ShadowToast.getTextOfLatestToast());

        for (String pointId : new String[]{"1", "2"}) {
            TextView point = (TextView) HomeStandIn.findByText(patrol.getWindow().getDecorView(), "未完成");
            point.performClick();
            ShadowActivity.IntentForResult scan = shadowOf(patrol).getNextStartedActivityForResult();
            // the scanner's answer: the code read at the point
            Intent read = new Intent().putExtra("result_type", 1).putExtra("result_string", "patrol://point?pointId=" + pointId);
            shadowOf(patrol).receiveResult(scan.intent, Activity.RESULT_OK, read);
            HomeStandIn.await(() -> "已完成".contentEquals(point.getText()));
        }

        patrol.findViewById(R.id.btn_commit).performClick();
        HomeStandIn.await(patrol::isFinishing);
        JsonObject order = standIn.post("order/detail/2", "{}").getAsJsonObject("data");
        assertEquals(5, order.get("orderStatus").getAsInt());
    }
}
