package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.data.bean.WorkOrderInfo2;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The filter of the all-orders list: a status picked narrows the list, reset brings every order back. */
@RunWith(RobolectricTestRunner.class)
public class AllOrderListFilterTest {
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

    private static List<String> shown(FragmentActivity activity) {
        WorkOrderStandIn.findText(activity.getWindow().getDecorView(), "");
        List<String> nums = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseOrderListFragment && f.isResumed()) {
                for (WorkOrderInfo2 order : ((BaseOrderListFragment) f).getOrders()) {
                    nums.add(order.getWorkNum());
                }
            }
        }
        return nums;
    }

    @Test
    public void statusPickedNarrowsTheListAndResetClearsIt() throws Exception {
        final AllOrderListActivity activity = Robolectric.buildActivity(AllOrderListActivity.class).setup().get();
        WorkOrderStandIn.waitUntil(() -> shown(activity).size() > 2);
        final int all = shown(activity).size();

        WorkOrderStandIn.filter(activity.findViewById(R.id.filter_view), "待接单");
        WorkOrderStandIn.waitUntil(() -> shown(activity).size() == 2);
        assertEquals(Arrays.asList("WO20261216010", "WO20261212003"), shown(activity));

        WorkOrderStandIn.filter(activity.findViewById(R.id.filter_view), null);
        WorkOrderStandIn.waitUntil(() -> shown(activity).size() == all);
    }

    @Test
    public void dataListOffersTheStatusesAndKeepsThePickedOne() throws Exception {
        final OrderDataListActivity activity = Robolectric.buildActivity(OrderDataListActivity.class).setup().get();
        WorkOrderStandIn.waitUntil(() -> !shown(activity).isEmpty());

        WorkOrderStandIn.filter(activity.findViewById(R.id.filter_button), "待接单");
        assertEquals("4", activity.getFilterOrderStatus());

        // opened again and confirmed as it stands, the filter keeps the status
        activity.findViewById(R.id.filter_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("4", activity.getFilterOrderStatus());
    }
}
