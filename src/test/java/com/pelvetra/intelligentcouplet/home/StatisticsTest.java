package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.byd.lib_base.project.ProjectSelection;
import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.statistics.StatisticsActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The statistics screen shows the month's figures the stand-in answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class StatisticsTest {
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
    public void showsTheMonthFigures() throws Exception {
        JsonObject month = standIn.post("bi/baseinfo", "{\"token\":\"" + standIn.loginInfo.getToken() + "\",\"projectId\":\"" + ProjectSelection.getProjectId() + "\"}")
                .getAsJsonObject("data");
        String received = month.get("currMonOrderReceivedNum").getAsString();
        String finished = month.get("currMonOrderFinishedNum").getAsString();

        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();

        HomeStandIn.await(() -> received.equals(HomeStandIn.text(activity, R.id.tvOrderTotal)));
        assertEquals(finished, HomeStandIn.text(activity, R.id.tvCompleteOrderTotal));
        // the 满意度 tab shows the month's satisfaction
        OnScreen.tap(activity, R.id.btnSatisfaction);
        assertEquals("满意度", HomeStandIn.text(activity, R.id.tv_titleText));
        assertTrue(Integer.parseInt(HomeStandIn.text(activity, R.id.tv_percent)) <= 100);
    }
}
