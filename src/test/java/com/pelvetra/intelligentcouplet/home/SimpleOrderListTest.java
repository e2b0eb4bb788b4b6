package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.audit.AuditTaskProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The quality-check list (opened from its menu entry) shows the stand-in's orders of each tab; the check-accept list keeps the classification filtered for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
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
        // 品质检查 from the menu: a project picked, then the list
        AuditTaskProxyActivity menu = Robolectric.buildActivity(AuditTaskProxyActivity.class).setup().get();
        Intent intent = shadowOf(HomeStandIn.pick(menu, 1)).getNextStartedActivity();
        SimpleOrderActivity activity = Robolectric.buildActivity(SimpleOrderActivity.class, intent).setup().get();

        // to do: the one quality-check order not done or closed
        HomeStandIn.await(() -> count(activity) == 1);
        activity.onTabSelect(1);
        // done: the one finished quality-check order, the list reloaded for the tab
        HomeStandIn.await(() -> count(activity) == 1 && firstProblem(activity).equals("配电房月度检查"));
        assertEquals(1, count(activity));
    }

    @Test
    public void checkAcceptFilterKeepsTheClassificationPicked() throws Exception {
        SimpleOrderActivity activity = SimpleOrderDistributeTest.list(3);
        // both check-accept orders to do are joint acceptances
        pick(activity, "联合验收");
        HomeStandIn.await(() -> orders(activity) == 2);
        pick(activity, "前介");
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            assertEquals(0, orders(activity));
            Thread.sleep(50);
        }
    }

    @Test
    public void theListOpenedAgainForQualityChecksShowsThem() throws Exception {
        SimpleOrderActivity.navTo(RuntimeEnvironment.getApplication(), 3);
        ActivityController<SimpleOrderActivity> screen = Robolectric.buildActivity(SimpleOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        HomeStandIn.await(() -> count(screen.get()) == 2);

        // 品质检查 opened while the check-accept list is on top: the same screen gets it
        SimpleOrderActivity.navTo(RuntimeEnvironment.getApplication(), 1);
        screen.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // its row shown as a quality check: the problem, and 开始打分
        HomeStandIn.await(() -> count(screen.get()) == 1 && HomeStandIn.findByText(SimpleOrderDistributeTest.layOut(
                screen.get().findViewById(R.id.patrolRecyclerView)), "消防通道堆放杂物") != null);
        assertNotNull(HomeStandIn.findByText(screen.get().findViewById(R.id.patrolRecyclerView), "开始打分"));
        assertEquals(View.GONE, screen.get().findViewById(R.id.image2).getVisibility());
    }

    private static int orders(SimpleOrderActivity activity) {
        RecyclerView list = activity.findViewById(R.id.patrolRecyclerView);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void pick(SimpleOrderActivity activity, String filter) {
        OnScreen.tap(activity, R.id.image2);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeStandIn.findByText(menu.getContentView(), filter).performClick();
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
