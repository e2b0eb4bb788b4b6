package com.pelvetra.intelligentcouplet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.fragment.MyFragment;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.SearchActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;
import com.pelvetra.intelligentcouplet.module_common.deprecated.MaintenanceTypeActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older-version screens with no twin in the current version, opened as the build joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = OnScreen.PHONE)
public class OlderScreensTest {

    @Test
    public void uncertifiedScreenForwardsThePhoneToAuthentication() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UncertifiedActivity.class).putExtra("phone", "13800000000");
        UncertifiedActivity screen = Robolectric.buildActivity(UncertifiedActivity.class, start).setup().get();
        assertEquals("认证结果", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        OnScreen.tap(screen, R.id.backButton);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone"));
    }

    @Test
    public void orderFilterPassesTheChosenConditionsToTheSearch() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderFilterActivity.class).putExtra("code", 3);
        OrderFilterActivity screen = Robolectric.buildActivity(OrderFilterActivity.class, start).setup().get();
        assertEquals("条件筛选", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        screen.findViewById(R.id.btn_no_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) screen.findViewById(R.id.et_person)).setText("王师傅");
        screen.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        OrderSearchItem item = next.getParcelableExtra("searchItem");
        assertEquals(3, item.getStatus());
        assertEquals("0", item.getIsPaid());
        assertEquals("王师傅", item.getRepairManName());
    }

    @Test
    public void areaScreenListsTheAreasAndOpensTheProjectsOfTheTappedOne() throws Exception {
        StandInServer server = StandIn.start();
        try {
            SelectionAreaActivity screen = Robolectric.buildActivity(SelectionAreaActivity.class).setup().get();
            assertEquals(Arrays.asList("华东区域", "华南区域"), rows(screen, R.id.NameTv, 2));

            tapRow(screen, 1);
            Intent next = StandIn.nextScreen(screen);
            assertEquals(SelectionProjectActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("areaId", -1));
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void areaScreenShowsTheFullListOnceWhenTheSearchIsEmptied() throws Exception {
        StandInServer server = StandIn.start();
        try {
            SelectionAreaActivity screen = Robolectric.buildActivity(SelectionAreaActivity.class).setup().get();
            assertEquals(Arrays.asList("华东区域", "华南区域"), rows(screen, R.id.NameTv, 2));
            TextView search = screen.findViewById(R.id.contentEt);
            search.setText("华南");
            screen.findViewById(R.id.search_btn).performClick();
            assertEquals(Arrays.asList("华南区域"), rows(screen, R.id.NameTv, 1));

            search.setText("");
            assertEquals(Arrays.asList("华东区域", "华南区域"), rows(screen, R.id.NameTv, 2));
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void projectScreenListsTheProjectsOfItsArea() throws Exception {
        StandInServer server = StandIn.start();
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectionProjectActivity.class).putExtra("areaId", 1);
            SelectionProjectActivity screen = Robolectric.buildActivity(SelectionProjectActivity.class, start).setup().get();
            assertEquals(Arrays.asList("滨江花园", "世纪广场"), rows(screen, R.id.NameTv, 2));
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void departmentScreenListsTheDepartments() throws Exception {
        StandInServer server = StandIn.start();
        try {
            SelectionDepartmentActivity screen = Robolectric.buildActivity(SelectionDepartmentActivity.class).setup().get();
            assertEquals(Arrays.asList("工程部", "客服部", "秩序部"), rows(screen, R.id.NameTv, 3));
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void roleScreenListsTheRolesOfEveryType() throws Exception {
        StandInServer server = StandIn.start();
        try {
            SelectionRoleActivity screen = Robolectric.buildActivity(SelectionRoleActivity.class).setup().get();
            assertEquals(Arrays.asList("维修工程师", "项目经理", "客服"), rows(screen, R.id.postNameTv, 3));
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void firstLevelSkillsOpenTheSkillsUnderTheTappedOne() throws Exception {
        StandInServer server = StandIn.start();
        try {
            SelectionSkillPidActivity screen = Robolectric.buildActivity(SelectionSkillPidActivity.class).setup().get();
            assertEquals(Arrays.asList("水电", "空调"), rows(screen, R.id.NameTv, 2));

            tapRow(screen, 0);
            Intent next = StandIn.nextScreen(screen);
            assertEquals(SelectionSkillActivity.class.getName(), next.getComponent().getClassName());
            SelectionSkillActivity skills = Robolectric.buildActivity(SelectionSkillActivity.class, next).setup().get();
            assertEquals(Arrays.asList("给排水", "强电"), rows(skills, R.id.postNameTv, 2));
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void firstLevelSkillsStayTopLevelOnRefresh() throws Exception {
        StandInServer server = StandIn.start();
        try {
            final SelectionSkillPidActivity screen = Robolectric.buildActivity(SelectionSkillPidActivity.class).setup().get();
            assertEquals(Arrays.asList("水电", "空调"), rows(screen, R.id.NameTv, 2));

            server.set("skills", "2", "skillName", "\"暖通\"");
            ((RefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
            StandIn.await(() -> Arrays.asList("水电", "暖通").equals(rows(screen, R.id.NameTv, 2)));
        } finally {
            StandIn.stop(server);
        }
    }

    @Test
    public void sendCancelScreenKeepsOneReasonAndSendsNothingWithoutAReceiver() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SendSingleCancelActivity.class)
                .putExtra("actionId", 4).putExtra("workId", 1);
        SendSingleCancelActivity screen = Robolectric.buildActivity(SendSingleCancelActivity.class, start).setup().get();
        assertEquals("派单操作", screen.toolbarTitle.getText().toString());

        OnScreen.tap(screen.noTaskBtn);
        OnScreen.tap(screen.resetBtn);
        assertFalse(screen.noTaskBtn.isSelected());
        assertTrue(screen.resetBtn.isSelected());

        // no receiver is ever chosen on this screen, so the submit only tells it was tapped
        screen.suggestionsEt.setText("无人接单");
        shadowOf(screen).clickMenuItem(R.id.actionRightTv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击了提交", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void sendScreenSendsTheOrderToTheTeamMemberPicked() throws Exception {
        ProcessingStandIn standIn = new ProcessingStandIn();
        try {
            standIn.login("13800000001", "Passw0rd1");
            // order 1 waits to be grabbed (status 3); sending it is action 4
            Intent start = new Intent(RuntimeEnvironment.getApplication(), SendSingleActivity.class)
                    .putExtra("actionId", 4).putExtra("workId", 1);
            final SendSingleActivity screen = Robolectric.buildActivity(SendSingleActivity.class, start).setup().get();

            screen.chooseRl.performClick();
            ProcessingStandIn.waitUntil(() -> screen.selectManPopup.isShowing());
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(ProcessingStandIn.clickRow(popup.getContentView(), "李经理"));
            assertEquals("李经理", screen.personTv.getText().toString());

            screen.suggestionsEt.setText("请尽快处理");
            screen.commitBtn.performClick();
            ProcessingStandIn.waitUntil(screen::isFinishing);
            assertEquals("4", standIn.order(1).get("orderStatus").getAsString());
            assertEquals("2", standIn.order(1).get("currentHandleID").getAsString());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void myPageShowsTheLoggedInUsersDetails() throws Exception {
        ProcessingStandIn standIn = new ProcessingStandIn();
        try {
            standIn.login("13800000001", "Passw0rd1");
            MyApplication.getInstance().personalDetails = null;
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
            host.get().setTheme(R.style.MineTheme);
            host.setup();
            final MyFragment page = new MyFragment();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

            final TextView name = page.getView().findViewById(R.id.usernameTv);
            ProcessingStandIn.waitUntil(() -> "张工".equals(name.getText().toString()));
            assertEquals("个人中心", ((TextView) page.getView().findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals("13800000001", ((TextView) page.getView().findViewById(R.id.accountTv)).getText().toString());
            assertEquals("13", ((TextView) page.getView().findViewById(R.id.integralTv)).getText().toString());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void maintenanceTypeScreenListsTheTypesAndTheSubTypesOfTheTappedOne() throws Exception {
        ProcessingStandIn standIn = new ProcessingStandIn();
        try {
            standIn.login("13800000001", "Passw0rd1");
            MaintenanceTypeActivity screen = Robolectric.buildActivity(MaintenanceTypeActivity.class).setup().get();
            final RecyclerView left = screen.findViewById(R.id.leftRv);
            ProcessingStandIn.waitUntil(() -> left.getAdapter().getItemCount() == 3);

            assertTrue(ProcessingStandIn.clickRow(left, "空调维修"));
            assertTrue(StandIn.findText(layOut((RecyclerView) screen.findViewById(R.id.rightRv)), "201制冷") != null);
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void maintenanceTypeScreenTellsOfATapOnItsEmptyList() throws Exception {
        ProcessingStandIn standIn = new ProcessingStandIn();
        try {
            // not logged in: the type request is refused and the list keeps its empty row
            MaintenanceTypeActivity screen = Robolectric.buildActivity(MaintenanceTypeActivity.class).setup().get();

            assertTrue(ProcessingStandIn.clickRow(screen.findViewById(R.id.leftRv), "暂无数据"));
            assertEquals("上级为空", ShadowToast.getTextOfLatestToast());
        } finally {
            standIn.stop();
        }
    }

    /** The texts of the list's rows, once it holds this many. */
    private static List<String> rows(Activity screen, final int textId, final int count) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter().getItemCount() == count);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        layOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
