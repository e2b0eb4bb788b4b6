package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TextSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.HomeFragment;
import com.pelvetra.intelligentcouplet.home.ui.HomeTabFragment;
import com.pelvetra.intelligentcouplet.home.ui.area.HomeAreaActivity;
import com.pelvetra.intelligentcouplet.home.ui.comprehensive.ComprehensiveFragment;
import com.pelvetra.intelligentcouplet.home.ui.engineer.EngineerFragment;
import com.pelvetra.intelligentcouplet.home.ui.notice.NoticeActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.MenuHomeActivity;
import com.pelvetra.intelligentcouplet.home.ui.scan.ScanActivity;
import com.pelvetra.intelligentcouplet.knowledge.ui.KnowledgeMainActivity;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.order.MyTeamWorKOrderActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The home tab of the main screen against the stand-in: its figures, area choice, notices and menus. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private HomeStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static View home(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment && ((HomeTabFragment) f).getHomeFragment() != null) {
                HomeFragment home = ((HomeTabFragment) f).getHomeFragment();
                return home.getView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void showsTheUsersPendingCountAndTheNotices() throws Exception {
        standIn.login("13800000001", "Passw0rd1");
        JsonObject pending = standIn.post("workingOrder/myWork",
                "{\"token\":\"" + standIn.loginInfo.getToken() + "\",\"scope\":\"1\",\"status\":\"4,5,7,9\"}");
        int count = pending.getAsJsonObject("data").get("count").getAsInt();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeStandIn.await(() -> text(home(activity), R.id.tv_qc).equals(count + "条待处理"));
        HomeStandIn.await(() -> {
            TextSwitcher notices = home(activity).findViewById(R.id.noticeTv);
            TextView shown = (TextView) notices.getCurrentView();
            return shown != null && "12月消防演练通知".contentEquals(shown.getText());
        });
    }

    @Test
    public void aNoticeOpensItsOwnPage() throws Exception {
        standIn.login("13800000001", "Passw0rd1");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        HomeStandIn.await(() -> HomeStandIn.findByText(list, "12月消防演练通知") != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String url = shadowOf(notices).getNextStartedActivity().getStringExtra(WebViewActivity.KEY_URL);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("12月20日上午10点全员参加消防演练。"));
        }
    }

    /** The area tapped on screen re-titles the home tab and its counts follow (area 华南 has no order open to grab). */
    @Test
    public void choosingAnotherAreaRetitlesTheHomeTab() throws Exception {
        standIn.login("13800000002", "Passw0rd2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeStandIn.await(() -> "华东区域".equals(text(home(activity), R.id.toolbar_title)));
        HomeStandIn.await(() -> "共2条工单".equals(text(home(activity), R.id.grab_order_tv)));

        home(activity).findViewById(R.id.toolbar_title).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAreaActivity.class.getName(), opened.getComponent().getClassName());
        HomeAreaActivity area = Robolectric.buildActivity(HomeAreaActivity.class, opened).setup().get();
        RecyclerView list = area.findViewById(R.id.recycleView);
        HomeStandIn.await(() -> HomeStandIn.findByText(list, "华南区域") != null);
        tapRow(list, "华南区域");

        assertTrue(area.isFinishing());
        HomeStandIn.await(() -> "华南区域".equals(text(home(activity), R.id.toolbar_title)));
        HomeStandIn.await(() -> "共0条工单".equals(text(home(activity), R.id.grab_order_tv)));
    }

    /** Taps the home tab's sub tab at position and answers the page it shows. */
    private static View subTab(MainActivity activity, int position, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                RecyclerView tabs = f.getView().findViewById(R.id.tab_recyclerView);
                BaseQuickAdapter adapter = (BaseQuickAdapter) tabs.getAdapter();
                adapter.getOnItemClickListener().onItemClick(adapter, null, position);
                ((HomeTabFragment) f).getChildFragmentManager().executePendingTransactions();
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(child)) {
                        return child.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void theEngineerViewShowsTheManagersOverviewAndTheComprehensiveViewTheMenuCategories() throws Exception {
        standIn.login("13800000002", "Passw0rd2");
        JsonObject overview = standIn.post("workingOrder/getEngineerMgrOrderStatistics",
                "{\"token\":\"" + standIn.loginInfo.getToken() + "\",\"areaId\":\"" + ProjectSelection.getAreaId() + "\"}");
        JsonObject grab = overview.getAsJsonArray("data").get(1).getAsJsonObject();
        JsonObject menu = standIn.post("workingOrder/getOrderMenu",
                "{\"token\":\"" + standIn.loginInfo.getToken() + "\",\"menuType\":3}")
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("child").get(0).getAsJsonObject();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeStandIn.await(() -> ProjectSelection.getPermissionList() != null
                && ProjectSelection.getPermissionList().contains("YD_TD_TDGD"));

        View engineer = subTab(activity, 1, EngineerFragment.class);
        assertNotNull(engineer.findViewById(R.id.statistics_recyclerView));
        HomeStandIn.await(() -> {
            View title = HomeStandIn.findByText(engineer, grab.get("name").getAsString());
            return title != null && grab.get("count").getAsString().equals(text((View) title.getParent(), R.id.value));
        });
        HomeStandIn.await(() -> HomeStandIn.findByText(engineer,
                menu.get("name").getAsString() + "(" + menu.get("orderCount").getAsInt() + ")") != null);

        View comprehensive = subTab(activity, 2, ComprehensiveFragment.class);
        HomeStandIn.await(() -> HomeStandIn.findByText(comprehensive, "团队") != null
                && HomeStandIn.findByText(comprehensive, "团队工单") != null);
        tapRow(comprehensive, "团队工单");
        assertNotNull(opened(activity, MyTeamWorKOrderActivity.class));
    }

    @Test
    public void moreShowsEveryEntryByNameAndOpensIt() throws Exception {
        standIn.login("13800000001", "Passw0rd1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home(activity).findViewById(R.id.action_recyclerView);
        HomeStandIn.await(() -> HomeStandIn.findByText(SimpleOrderDistributeTest.layOut(grid), "更多") != null);
        tapRow(grid, "更多");
        MenuHomeActivity more = Robolectric.buildActivity(MenuHomeActivity.class, opened(activity, MenuHomeActivity.class)).setup().get();

        // the twelfth entry on: reached through this page only
        RecyclerView all = more.findViewById(R.id.menu_recyclerview);
        HomeStandIn.await(() -> HomeStandIn.findByText(SimpleOrderDistributeTest.layOut(all), "知识库") != null);
        tapRow(all, "知识库");
        assertNotNull(opened(more, KnowledgeMainActivity.class));
    }

    @Test
    public void theScanScreenHoldsTheScanner() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertNotNull(scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container));
    }

    /** Taps the list row showing the text. */
    private static void tapRow(View root, String text) {
        View row = HomeStandIn.findByText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The first screen of this class the activity started (since the last look), or null. */
    private static Intent opened(android.app.Activity activity, Class<?> screen) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }
}
