package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.byd.lib_base.project.ProjectSelection;
import com.google.gson.JsonParser;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * An order picked from the seize list and grabbed on its detail screen becomes the user's, and the
 * to-do list opens (its route); the home card's list pages and reloads by pulling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SeizeOrderListActivityTest {
    private WorkOrderStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new WorkOrderStandIn();
        standIn.login("13800000001", "Passw0rd1");
        // the grab permission the login gives an engineer
        ProjectSelection.setPermissionList(Arrays.asList("YD_GR_CD"));
        // what MyApplication.initArouter does once privacy consent is given
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static BaseOrderListFragment page(SeizeOrderListActivity activity) {
        // a layout pass puts the pager's pages in place
        WorkOrderStandIn.findText(activity.getWindow().getDecorView(), "");
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseOrderListFragment && f.isResumed()) {
                return (BaseOrderListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void grabbedOrderMovesToTheUser() throws Exception {
        final SeizeOrderListActivity list = Robolectric.buildActivity(SeizeOrderListActivity.class).setup().get();
        // seed orders 1 and 2 wait to be grabbed, newest first
        WorkOrderStandIn.waitUntil(() -> page(list) != null && page(list).getOrders().size() == 2);
        assertEquals("WO20261211002", page(list).getOrders().get(0).getWorkNum());

        RecyclerView rows = page(list).getView().findViewById(R.id.recycler_view);
        WorkOrderStandIn.findText(list.getWindow().getDecorView(), "WO20261211002");
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkOrderInfoActivity.class.getName(), detail.getComponent().getClassName());

        final WorkOrderInfoActivity screen = Robolectric.buildActivity(WorkOrderInfoActivity.class, detail).setup().get();
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "抢单") != null);
        View grab = WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "抢单");
        assertNotNull(grab);
        grab.performClick();

        WorkOrderStandIn.waitUntil(() -> "5".equals(standIn.order(2).get("orderStatus").getAsString()));
        assertEquals(standIn.userId, standIn.order(2).get("currentHandleID").getAsString());
        // no BaseOrderListActivity is open, so the detail screen routes to "/myTodo/orderList"
        WorkOrderStandIn.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(TodoOrderListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeCardsGrabListShowsTheOrdersOpenToGrab() throws Exception {
        // nine more reports wait to be grabbed: the first page (10, newest first) ends at order 2
        for (int i = 0; i < 9; i++) {
            standIn.call("workingOrder/send", JsonParser.parseString("{\"projectID\":1,\"problem\":\"漏水\"}").getAsJsonObject());
        }
        // what the home tab's 待抢单 card opens (scope 1: the user's), over all his projects
        ProjectSelection.setProjectId(0);
        final ToOrderListActivity list = Robolectric.buildActivity(ToOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToOrderListActivity.class).putExtra("code", "3")
                        .putExtra("type", "1").putExtra("title", "待抢单").putExtra("operate", "1")).setup().get();
        final RecyclerView rows = list.findViewById(R.id.toOrderRecyclerView);
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.workNums(rows).contains("WO20261211002"));
        assertFalse(WorkOrderStandIn.workNums(rows).contains("WO20261210001"));

        // pulled up at its end, the list loads the next page
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        pull(rows, -1);
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.workNums(rows).contains("WO20261210001"));

        // order 1 grabbed meanwhile: pulled down at its top, the list reloads without it
        standIn.call("workingOrder/actionWorkingOrder", JsonParser.parseString("{\"actionId\":1,\"workId\":1}").getAsJsonObject());
        rows.scrollToPosition(0);
        pull(rows, 1);
        WorkOrderStandIn.waitUntil(() -> !WorkOrderStandIn.workNums(rows).contains("WO20261210001") && WorkOrderStandIn.workNums(rows).size() == 10);

        // each row offers the grab (the newest first)
        WorkOrderStandIn.findText(list.getWindow().getDecorView(), "抢单").performClick();
        WorkOrderStandIn.waitUntil(() -> "5".equals(standIn.order(19).get("orderStatus").getAsString()));
    }

    @Test
    public void pickedStatusStaysWhenTheFilterIsConfirmedAgain() throws Exception {
        final SeizeOrderListActivity list = Robolectric.buildActivity(SeizeOrderListActivity.class).setup().get();
        WorkOrderStandIn.waitUntil(() -> page(list) != null && page(list).getOrders().size() == 2);

        // 待接单 picked: none of the orders open to grab is in it
        WorkOrderStandIn.filter(list.findViewById(R.id.filter_view), "待接单");
        WorkOrderStandIn.waitUntil(() -> page(list).getOrders().isEmpty());

        // opened again and confirmed as it stands, the filter keeps the status
        list.findViewById(R.id.filter_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("4", list.getFilterOrderStatus());
    }

    /** A finger drags the list 600 px (200 dp) down (1) or up (-1) from its centre, through the window. */
    private static void pull(View list, int direction) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 2f;
        View root = list.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + direction * 30 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + direction * 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
