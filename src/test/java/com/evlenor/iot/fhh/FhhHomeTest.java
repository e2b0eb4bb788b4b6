package com.evlenor.iot.fhh;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evlenor.iot.fhh.activity.HHHHomeActivity;
import com.evlenor.iot.fhh.activity.config.FHHConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FhhHomeTest {
    private FhhStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new FhhStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static String count(GridView menu, int position) {
        return ((TextView) menu.getAdapter().getView(position, null, menu).findViewById(R.id.menu_num))
                .getText().toString();
    }

    @Test
    public void homeShowsTheProjectCounts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHHHomeActivity.class)
                .putExtra("httpUrl", "unused").putExtra("httpToken", "t")
                .putExtra("userId", 1).putExtra("projectId", 1);
        HHHHomeActivity home = Robolectric.buildActivity(HHHHomeActivity.class, intent).setup().get();
        final GridView menu = home.findViewById(R.id.menu_item_grid);

        FhhStandIn.await(() -> "23".equals(count(menu, 0)));
        // normal, overdue, violation, illegal building, exit applications, finished
        String[] expected = {"23", "4", "3", "2", "2", "5"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], count(menu, i));
        }
    }

    @Test
    public void requestWithEmptyProjectIsRefusedAndCountsStay() throws Exception {
        // Started without a token the screen keeps FHHConfig as it was: here an empty project.
        FHHConfig.projectId = "";
        HHHHomeActivity home = Robolectric.buildActivity(HHHHomeActivity.class).setup().get();
        GridView menu = home.findViewById(R.id.menu_item_grid);

        FhhStandIn.await(() -> standIn.routes.log.contains("app/queryIndexNum 0 projectId is empty"));
        for (int i = 0; i < 6; i++) {
            assertEquals("0", count(menu, i));
        }
    }
}
