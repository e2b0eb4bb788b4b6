package com.evlenor.iot.fhh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evlenor.iot.fhh.activity.HHHDecoration;
import com.evlenor.iot.fhh.activity.HHHDecorationFulfill;
import com.evlenor.iot.fhh.activity.HHHDecorationMessgae;
import com.evlenor.iot.fhh.activity.HHHGeneralViolate;
import com.evlenor.iot.fhh.activity.HHHNowWorkWeek;
import com.evlenor.iot.fhh.activity.HHHReformInfoMsg;
import com.evlenor.iot.fhh.activity.HHHWorkerPropleMsg;
import com.evlenor.iot.fhh.activity.RefreshListView;
import com.evlenor.iot.fhh.activity.adapters.WorkPropleTabSelectAdapter;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.javaBean.VolationData;
import com.evlenor.iot.fhh.activity.javaBean.WorkPropleData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FhhListsTest {
    private FhhStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new FhhStandIn();
        FHHConfig.userId = "1";
        FHHConfig.projectId = "1";
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static Intent with(Class<?> screen, SaveDataInfo info) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("saveDataInfo", info);
    }

    /** Data rows of a refresh list (without its header and footer). */
    private static int rows(RefreshListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void decorationListPagesToTheEnd() throws Exception {
        HHHDecoration screen = Robolectric.buildActivity(HHHDecoration.class,
                with(HHHDecoration.class, new SaveDataInfo())).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        final RefreshListView list = pager.getChildAt(0).findViewById(R.id.refreshlistview);

        FhhStandIn.await(() -> rows(list) == server.FhhRoutes.PAGE_SIZE);
        for (int expected : new int[]{20, 23}) {
            list.setSelection(list.getCount() - 1);
            FhhStandIn.await(() -> list.getLastVisiblePosition() == list.getCount() - 1);
            list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            FhhStandIn.await(() -> rows(list) == expected);
        }
        // The last page was reported: scrolling on asks for nothing more.
        int asked = standIn.routes.log.size();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        FhhStandIn.await(() -> true);
        Thread.sleep(200);
        assertEquals(asked, standIn.routes.log.size());
        assertEquals(23, rows(list));
    }

    @Test
    public void searchStartsTheListAgain() throws Exception {
        HHHDecoration screen = Robolectric.buildActivity(HHHDecoration.class,
                with(HHHDecoration.class, new SaveDataInfo())).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        final RefreshListView list = pager.getChildAt(0).findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(list) == server.FhhRoutes.PAGE_SIZE);

        // building 3 has 4 houses under normal decoration: the first page of the search replaces the rows
        int asked = standIn.routes.log.size();
        ((EditText) screen.findViewById(R.id.et_search)).setText("3栋");
        screen.findViewById(R.id.button_sreach).performClick();
        FhhStandIn.await(() -> standIn.routes.log.size() > asked && rows(list) == 4);
    }

    @Test
    public void swipingBeforeTheFirstReplyKeepsEachTabsRows() throws Exception {
        ViewPager pager;
        synchronized (standIn.routes) { // the first tab's reply comes after the swipe
            HHHDecoration screen = Robolectric.buildActivity(HHHDecoration.class,
                    with(HHHDecoration.class, new SaveDataInfo())).setup().get();
            pager = screen.findViewById(R.id.viewPager);
            pager.setCurrentItem(1);
        }
        final RefreshListView normal = pager.getChildAt(0).findViewById(R.id.refreshlistview);
        final RefreshListView finished = pager.getChildAt(1).findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(normal) == server.FhhRoutes.PAGE_SIZE && rows(finished) == 3);
    }

    @Test
    public void secondSearchShowsOnlyItsOwnRows() throws Exception {
        HHHGeneralViolate screen = Robolectric.buildActivity(HHHGeneralViolate.class,
                with(HHHGeneralViolate.class, new SaveDataInfo())).setup().get();
        final RefreshListView list = screen.findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(list) == 3);

        EditText search = screen.findViewById(R.id.et_search);
        synchronized (standIn.routes) { // the first search's reply comes after the second search
            search.setText("5栋");
            screen.findViewById(R.id.button_sreach).performClick();
            search.setText("6栋");
            screen.findViewById(R.id.button_sreach).performClick();
        }
        FhhStandIn.await(() -> standIn.routes.log.size() == 3);
        long settled = System.currentTimeMillis() + 500;
        FhhStandIn.await(() -> System.currentTimeMillis() > settled);
        assertEquals(1, rows(list));
        assertEquals("6栋129室", ((DecorationData) list.getItemAtPosition(1)).hoseName);
    }

    @Test
    public void violationOpensItsReformRecords() throws Exception {
        DecorationData house = new DecorationData();
        house.renovationId = 28;
        house.hoseName = "5栋128室";
        house.projectName = "锦园小区";
        SaveDataInfo info = new SaveDataInfo();
        info.nowDecorationData = house;
        HHHDecorationMessgae detail = Robolectric.buildActivity(HHHDecorationMessgae.class,
                with(HHHDecorationMessgae.class, info)).setup().get();

        GridView tabs = detail.findViewById(R.id.menu_select_grid);
        tabs.performItemClick(tabs.getAdapter().getView(1, null, tabs), 1, 1);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        final RefreshListView violations = pager.getChildAt(1).findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(violations) == 2);

        violations.performItemClick(null, 1, 1);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        SaveDataInfo saved = (SaveDataInfo) opened.getSerializableExtra("saveDataInfo");
        VolationData violation = saved.nowVolationData;
        assertEquals(280, violation.getId());
        assertEquals("擅自改动承重墙", violation.getContent());

        HHHReformInfoMsg reform = Robolectric.buildActivity(HHHReformInfoMsg.class, opened).setup().get();
        assertEquals("5栋128室", ((TextView) reform.findViewById(R.id.text_title)).getText().toString());
        final RefreshListView records = reform.findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(records) == 2);
        ListAdapter adapter = records.getAdapter();
        TextView msg = adapter.getView(1, null, records).findViewById(R.id.msg);
        assertEquals("请于期限内整改", msg.getText().toString());
        assertTrue(standIn.routes.log.contains("app/queryViolationDynamic 1 "));
    }

    @Test
    public void swipingToViolationsLoadsThemAndKeepsTheDynamics() throws Exception {
        DecorationData house = new DecorationData();
        house.renovationId = 28;
        house.projectName = "锦园小区";
        SaveDataInfo info = new SaveDataInfo();
        info.nowDecorationData = house;
        ViewPager pager;
        synchronized (standIn.routes) { // the dynamics' reply comes after the swipe
            HHHDecorationMessgae detail = Robolectric.buildActivity(HHHDecorationMessgae.class,
                    with(HHHDecorationMessgae.class, info)).setup().get();
            pager = detail.findViewById(R.id.viewPager);
            pager.setCurrentItem(1);
        }
        final RefreshListView dynamics = pager.getChildAt(0).findViewById(R.id.refreshlistview);
        final RefreshListView violations = pager.getChildAt(1).findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(violations) == 2 && rows(dynamics) == 3);
    }

    @Test
    public void pullingTheFinishedListDownEndsItsRefresh() throws Exception {
        HHHDecorationFulfill screen = Robolectric.buildActivity(HHHDecorationFulfill.class,
                with(HHHDecorationFulfill.class, new SaveDataInfo())).setup().get();
        final RefreshListView list = screen.findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(list) == 5);

        final TextView header = (TextView) list.getAdapter().getView(0, null, list);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 900, 0));
        assertEquals("正在刷新...", header.getText().toString());
        FhhStandIn.await(() -> "下拉刷新".equals(header.getText().toString()));
    }

    @Test
    public void reformRecordsReachTheListViewWithTheirReply() throws Exception {
        SaveDataInfo info = new SaveDataInfo();
        info.nowDecorationData = new DecorationData();
        info.nowDecorationData.hoseName = "5栋128室";
        info.nowVolationData = new VolationData();
        info.nowVolationData.renovationId = 28;
        info.nowVolationData.id = 280;
        HHHReformInfoMsg reform;
        synchronized (standIn.routes) { // the reply comes after the screen is up
            reform = Robolectric.buildActivity(HHHReformInfoMsg.class,
                    with(HHHReformInfoMsg.class, info)).setup().get();
        }
        RefreshListView records = reform.findViewById(R.id.refreshlistview);

        // one main-looper task at a time, up to the one that hands the reply in
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + com.pelvetra.intelligentcouplet.main.StandIn.WAIT_MS;
        while (records.getAdapter().getCount() == 2 && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        assertEquals(4, records.getAdapter().getCount());
        assertEquals(2, rows(records));
    }

    @Test
    public void delayRecordShowsItsReason() throws Exception {
        SaveDataInfo info = new SaveDataInfo();
        info.nowDecorationData = new DecorationData();
        info.nowDecorationData.renovationId = 1;
        HHHNowWorkWeek screen = Robolectric.buildActivity(HHHNowWorkWeek.class,
                with(HHHNowWorkWeek.class, info)).setup().get();
        final RefreshListView list = screen.findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(list) == 1);

        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView) {
                shown.append(((TextView) child).getText()).append('|');
            }
        }
        assertTrue(shown.toString(), shown.toString().contains("|材料延迟到货|"));
    }

    private static ActivityController<HHHWorkerPropleMsg> worker(int workerId) {
        SaveDataInfo info = new SaveDataInfo();
        info.nowWorkPropleData = new WorkPropleData();
        info.nowWorkPropleData.workerId = workerId;
        return Robolectric.buildActivity(HHHWorkerPropleMsg.class, with(HHHWorkerPropleMsg.class, info));
    }

    @Test
    public void unknownWorkerLeavesTheHeaderEmpty() throws Exception {
        HHHWorkerPropleMsg screen = worker(7).setup().get();
        FhhStandIn.await(() -> standIn.routes.log.contains("app/getWorkersInfo 0 no such worker"));
        long settled = System.currentTimeMillis() + 500;
        FhhStandIn.await(() -> System.currentTimeMillis() > settled);
        assertEquals("", ((TextView) screen.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void leavingBeforeTheWorkerInfoArrivesLoadsNothing() throws Exception {
        synchronized (standIn.routes) { // the reply comes after the screen is gone
            worker(10).setup().pause().stop().destroy();
        }
        FhhStandIn.await(() -> standIn.routes.log.contains("app/getWorkersInfo 1 "));
        long settled = System.currentTimeMillis() + 500;
        FhhStandIn.await(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void checkInsLoadedAfterLeavingTheirTabEndTheirLoading() throws Exception {
        HHHWorkerPropleMsg screen = worker(10).setup().get();
        GridView tabs = screen.findViewById(R.id.menu_select_grid);
        tabs.performItemClick(tabs.getAdapter().getView(1, null, tabs), 1, 1);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        final RefreshListView checks = pager.getChildAt(1).findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(checks) == server.FhhRoutes.PAGE_SIZE);

        checks.setSelection(checks.getCount() - 1);
        FhhStandIn.await(() -> checks.getLastVisiblePosition() == checks.getCount() - 1);
        checks.onScrollStateChanged(checks, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        while (new java.util.ArrayList<>(standIn.routes.log).stream()
                .filter(line -> line.startsWith("app/queryWorkersCheckWork")).count() < 2) {
            Thread.sleep(20); // the second page is answered; its reply waits on the main looper
        }
        tabs.performItemClick(tabs.getAdapter().getView(0, null, tabs), 0, 0);
        FhhStandIn.await(() -> rows(checks) == 12);
        View footer = checks.getAdapter().getView(checks.getAdapter().getCount() - 1, null, checks);
        assertEquals(0, footer.getPaddingBottom());
    }

    @Test
    public void swipingToCheckInsLoadsThemAndMovesTheTab() throws Exception {
        HHHWorkerPropleMsg screen = worker(10).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        final RefreshListView checks = pager.getChildAt(1).findViewById(R.id.refreshlistview);
        FhhStandIn.await(() -> rows(checks) == server.FhhRoutes.PAGE_SIZE);
        GridView tabs = screen.findViewById(R.id.menu_select_grid);
        assertEquals(1, ((WorkPropleTabSelectAdapter) tabs.getAdapter()).selectedPosition);
    }
}
