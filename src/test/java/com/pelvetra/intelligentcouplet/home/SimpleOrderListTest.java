package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The quality-check list shows the stand-in's orders of each tab. */
@RunWith(RobolectricTestRunner.class)
public class SimpleOrderListTest {
    private HomeStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
        standIn.login("13800000002", "Passw0rd2");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void eachTabShowsItsOrders() throws Exception {
        SimpleOrderActivity.navTo(RuntimeEnvironment.getApplication(), 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimpleOrderActivity activity = Robolectric.buildActivity(SimpleOrderActivity.class, intent).setup().get();

        // to do: the one quality-check order not done or closed
        HomeStandIn.await(() -> count(activity) == 1);
        activity.onTabSelect(1);
        // done: the one finished quality-check order, the list reloaded for the tab
        HomeStandIn.await(() -> count(activity) == 1 && firstProblem(activity).equals("配电房月度检查"));
        assertEquals(1, count(activity));
    }

    private static int count(SimpleOrderActivity activity) {
        RecyclerView list = activity.findViewById(R.id.patrolRecyclerView);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String firstProblem(SimpleOrderActivity activity) {
        RecyclerView list = activity.findViewById(R.id.patrolRecyclerView);
        Object first = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);
        return first == null ? "" : ((PatrolItem.OrderListBean) first).getProblem();
    }
}
