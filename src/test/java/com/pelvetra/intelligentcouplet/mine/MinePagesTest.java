package com.pelvetra.intelligentcouplet.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditArea;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProjectReq;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.mine.adapter.MyTeamWorKOrderAdapter;
import com.pelvetra.intelligentcouplet.mine.ui.about.AboutSoftwareActivity;
import com.pelvetra.intelligentcouplet.mine.ui.audit.CertificationAuditActivity;
import com.pelvetra.intelligentcouplet.mine.ui.audit.CertificationAuditDetailsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.audit.EditAreaProjectActivity;
import com.pelvetra.intelligentcouplet.mine.ui.audit.dialog.SelectAreaDialog;
import com.pelvetra.intelligentcouplet.mine.ui.feedback.ProblemFeedbackActivity;
import com.pelvetra.intelligentcouplet.mine.ui.points.IntegralInfoActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.TeamActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.member.PersonListActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.member.check.CheckPersonDataActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.order.MyTeamWorKOrderActivity;
import com.pelvetra.intelligentcouplet.mine.ui.workinghour.WorkingHoursInfoActivity;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points, working hours, team, certification audit and feedback pages, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = OnScreen.PHONE)
public class MinePagesTest {
    private MineStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new MineStandIn();
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    private void engineer() throws Exception {
        standIn.login("13800000001", "Passw0rd1", Arrays.<String>asList());
    }

    private void manager() throws Exception {
        standIn.login("13800000002", "Passw0rd2", Arrays.asList("YD_TD_TDCY", "YD_TD_TDGD", "YD_TD_TDBS"));
    }

    @Test
    public void pointsAndWorkingHoursShowTheRecords() throws Exception {
        engineer();
        final IntegralInfoActivity points = Robolectric.setupActivity(IntegralInfoActivity.class);
        // each tab its own entries, once: 全部积分 the 3 records, 收入积分 the 2 gains (checked when no reply is left)
        MineStandIn.await(() -> MineStandIn.rows(points.getSupportFragmentManager().getFragments().get(1).getView(), R.id.recyclerView) == 2
                && ApiManager.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        assertEquals(3, MineStandIn.rows(points.getSupportFragmentManager().getFragments().get(0).getView(), R.id.recyclerView));
        assertEquals(2, MineStandIn.rows(points.getSupportFragmentManager().getFragments().get(1).getView(), R.id.recyclerView));
        assertEquals("已经签到42天", MineStandIn.text(points, R.id.tvOnlineInfo));

        final WorkingHoursInfoActivity hours = Robolectric.setupActivity(WorkingHoursInfoActivity.class);
        MineStandIn.await(() -> "7".equals(MineStandIn.text(hours, R.id.tv_working_hours)));
        assertEquals("3", MineStandIn.text(hours, R.id.tv_complete_order_total));
    }

    @Test
    public void workingHoursShowTheOwnerShare() throws Exception {
        engineer(); // his three records are all owners' orders
        final WorkingHoursInfoActivity hours = Robolectric.setupActivity(WorkingHoursInfoActivity.class);
        MineStandIn.await(() -> "业主工单 3".equals(MineStandIn.text(hours, R.id.tv_owner_order)));
        assertEquals("100", MineStandIn.text(hours, R.id.tv_owner_ratio));
    }

    @Test
    public void workingHoursWithoutRecordsCloseTheLoading() throws Exception {
        manager(); // no hour records: an empty month list
        Robolectric.setupActivity(WorkingHoursInfoActivity.class);
        MineStandIn.await(() -> ApiManager.getInstance().getClient().dispatcher().runningCallsCount() == 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void teamListAndMemberDataOpen() throws Exception {
        manager();
        TeamActivity team = Robolectric.setupActivity(TeamActivity.class);
        team.findViewById(R.id.checkManagerRl).performClick();
        Intent list = MineStandIn.nextStarted(team);
        assertEquals(PersonListActivity.class.getName(), list.getComponent().getClassName());

        final PersonListActivity members = Robolectric.buildActivity(PersonListActivity.class, list).setup().get();
        MineStandIn.await(() -> MineStandIn.rows(members.getWindow().getDecorView(), R.id.manRecyclerView) > 0);
        MineStandIn.tapRow(members.findViewById(R.id.manRecyclerView), 0);
        Intent member = MineStandIn.nextStarted(members);
        assertEquals(CheckPersonDataActivity.class.getName(), member.getComponent().getClassName());

        String id = String.valueOf(member.getIntExtra("actionUserid", -1));
        final String name = standIn.server.valueOf("users", id, "username");
        final CheckPersonDataActivity data = Robolectric.buildActivity(CheckPersonDataActivity.class, member).setup().get();
        MineStandIn.await(() -> name.equals(MineStandIn.text(data, R.id.nameTv)));
    }

    /** The one user waiting for review in the stand-in's seed. */
    private static final String WAITING_USER = "5";

    /** Opens the user waiting for review. */
    private CertificationAuditDetailsActivity openWaitingUser() throws Exception {
        manager();
        final CertificationAuditActivity list = Robolectric.setupActivity(CertificationAuditActivity.class);
        MineStandIn.await(() -> MineStandIn.rows(list.getWindow().getDecorView(), R.id.recyclerView) == 1);
        MineStandIn.tapRow((RecyclerView) list.findViewById(R.id.recyclerView), 0);
        Intent next = MineStandIn.nextStarted(list);
        return Robolectric.buildActivity(CertificationAuditDetailsActivity.class, next).setup().get();
    }

    /** Opens the user waiting for review and presses the button. */
    private void review(int button) throws Exception {
        CertificationAuditDetailsActivity details = openWaitingUser();
        assertEquals(true, details.findViewById(button).isEnabled());
        OnScreen.tap(details, button);
    }

    @Test
    public void certificationAuditIsApproved() throws Exception {
        review(R.id.btnPass);
        MineStandIn.await(() -> "2".equals(standIn.server.valueOf("users", WAITING_USER, "attestState")));
    }

    @Test
    public void certificationAuditIsRejected() throws Exception {
        review(R.id.btnNoPass);
        MineStandIn.await(() -> "3".equals(standIn.server.valueOf("users", WAITING_USER, "attestState")));
    }

    /** 编辑项目 (shown for a user who applied without a project) → 添加 → area, project, role, skill → 保存: the user's projects. */
    @Test
    public void certificationProjectsAreEditedForTheUser() throws Exception {
        standIn.server.set("users", WAITING_USER, "projectIds", "[]");
        CertificationAuditDetailsActivity details = openWaitingUser();
        OnScreen.tap(details, R.id.editAreaProject);
        Intent edit = MineStandIn.nextStarted(details);
        assertEquals(Long.parseLong(WAITING_USER), edit.getLongExtra(EditAreaProjectActivity.AUDITEE_ID, 0));

        EditAreaProjectActivity screen = Robolectric.buildActivity(EditAreaProjectActivity.class, edit).setup().get();
        OnScreen.tap(screen, R.id.addAreaProject);
        pick(0, false); // 华东区域
        pick(1, false); // 世纪广场
        pick(0, true);  // 维修工程师
        pick(1, true);  // 空调
        OnScreen.tap(screen, R.id.btnSubmit);

        MineStandIn.await(() -> "[\"2\"]".equals(standIn.server.valueOf("users", WAITING_USER, "projectIds")));
        MineStandIn.await(screen::isFinishing);
        MineStandIn.await(() -> "世纪广场".equals(MineStandIn.text(details, R.id.tvProjectName)));
        assertEquals("维修工程师", MineStandIn.text(details, R.id.tvRole));
        assertEquals("空调", MineStandIn.text(details, R.id.tvSkill));
    }

    /** The area dialog of 添加: a search typed while its list loads filters the list that arrives. */
    @Test
    public void areaSearchTypedWhileTheListLoadsFiltersIt() throws Exception {
        manager();
        EditAreaProjectActivity screen = Robolectric.setupActivity(EditAreaProjectActivity.class);
        SelectAreaDialog dialog = new SelectAreaDialog(screen);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.editSearch)).setText("华南"); // before the reply is handled

        MineStandIn.await(() -> MineStandIn.rows(dialog.getWindow().getDecorView(), R.id.recyclerView) > 0);
        assertEquals(1, MineStandIn.rows(dialog.getWindow().getDecorView(), R.id.recyclerView));
        assertEquals("华南区域", ((AuditArea) ((BaseQuickAdapter<?, ?>) dialog.<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).getItem(0)).getAreaName());
    }

    /** 认证信息: deleting the first project, then the last, takes off the rows tapped. */
    @Test
    public void projectsDeletedOneAfterAnotherLeaveTheList() throws Exception {
        manager();
        EditAreaProjectActivity screen = Robolectric.setupActivity(EditAreaProjectActivity.class);
        for (String name : new String[]{"世纪广场", "滨江花园", "东方明珠"}) {
            AuditProjectReq project = new AuditProjectReq();
            project.setName(name);
            EventBusHelper.getInstance().post(EventMessage.create(8208, project)); // as the selection dialogs do
        }
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.setItemAnimator(null);
        deleteRow(list, 0);
        deleteRow(list, 1); // the last one now

        assertNull(StandIn.findText(list, "东方明珠"));
        assertEquals("滨江花园", MineStandIn.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvProjectName));
    }

    private static void deleteRow(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper(); // the rows are laid out
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgDeleteItem).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a row of the selection dialog on top once its list is loaded, then its 确定 if it has one. */
    private static void pick(int row, boolean confirm) throws Exception {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        MineStandIn.await(() -> MineStandIn.rows(dialog.getWindow().getDecorView(), R.id.recyclerView) > row);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper(); // the rows are laid out
        OnScreen.tap(list.findViewHolderForAdapterPosition(row).itemView);
        if (confirm) {
            OnScreen.tap(dialog.findViewById(R.id.btnConfirm));
        }
    }

    @Test
    public void auditRefusedByTheServerKeepsTheScreen() throws Exception {
        CertificationAuditDetailsActivity details = openWaitingUser();
        // meanwhile another manager has approved the user
        standIn.post("user/auditPass", "{\"token\":\"" + standIn.loginInfo.getToken() + "\",\"auditeeId\":\"" + WAITING_USER + "\"}");
        details.findViewById(R.id.btnNoPass).performClick();

        MineStandIn.await(() -> "操作失败\n该用户申请的角色级别高于审批人".equals(
                MineStandIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_hint_message)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hint_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(details.isFinishing());
        assertEquals("2", standIn.server.valueOf("users", WAITING_USER, "attestState"));
    }

    @Test
    public void teamPagesFollowTheRights() throws Exception {
        standIn.login("13800000002", "Passw0rd2", Arrays.asList("YD_TD_TDBS"));
        TeamActivity team = Robolectric.setupActivity(TeamActivity.class);
        team.findViewById(R.id.checkManagerRl).performClick();
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertNull(MineStandIn.nextStarted(team));

        // reports alone open the team's orders on the reports tab; the orders tab stays refused
        team.findViewById(R.id.orderMatterRl).performClick();
        Intent next = MineStandIn.nextStarted(team);
        final MyTeamWorKOrderActivity orders = Robolectric.buildActivity(MyTeamWorKOrderActivity.class, next).setup().get();
        assertTrue(orders.findViewById(R.id.teamMatterBtn).isSelected());
        MineStandIn.await(() -> statusRows(orders) > 0);
        ShadowToast.reset();
        orders.findViewById(R.id.teamOrderBtn).performClick();
        ShadowLooper.idleMainLooper(); // the tab takes clicks again after the click's frame
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, statusRows(orders));
    }

    /** The status rows of the team's order counts (the blank rows between the groups aside). */
    private static int statusRows(MyTeamWorKOrderActivity orders) {
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        int n = 0;
        for (Object row : ((MyTeamWorKOrderAdapter) list.getAdapter()).getData()) {
            n += ((OrderStatusBean) row).getCode() == null ? 0 : 1;
        }
        return n;
    }

    @Test
    public void feedbackIsSent() throws Exception {
        engineer();
        final ProblemFeedbackActivity page = Robolectric.setupActivity(ProblemFeedbackActivity.class);
        MineStandIn.await(() -> MineStandIn.rows(page.getWindow().getDecorView(), R.id.recyclerView) == 3);
        MineStandIn.tapRow((RecyclerView) page.findViewById(R.id.recyclerView), 1);
        ((EditText) page.findViewById(R.id.suggestionsEt)).setText("工单列表加载慢");
        OnScreen.tap(page, R.id.btn_commit);

        MineStandIn.await(() -> "工单列表加载慢".equals(standIn.server.valueOf("feedback", "1", "content")));
        assertEquals("2", standIn.server.valueOf("feedback", "1", "type"));
        MineStandIn.await(page::isFinishing);
    }

    @Test
    public void aboutShowsTheDownloadCode() throws Exception {
        engineer();
        AboutSoftwareActivity about = Robolectric.setupActivity(AboutSoftwareActivity.class);
        OnScreen.tap(about, R.id.iv_showDownload);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** 问题反馈: a photo cell bound again after the add cell was made still deletes its photo. */
    @Test
    public void feedbackPhotoCellBoundAgainDeletesItsPhoto() throws Exception {
        engineer();
        ProblemFeedbackActivity page = Robolectric.setupActivity(ProblemFeedbackActivity.class);
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_PIC_SUCCESS, new ArrayList<>(Arrays.asList("/sdcard/a.jpg"))));
        RecyclerView grid = page.findViewById(R.id.selectPicRv);
        RecyclerView.Adapter cells = grid.getAdapter();
        RecyclerView.ViewHolder photo = cells.createViewHolder(grid, cells.getItemViewType(0));
        cells.createViewHolder(grid, cells.getItemViewType(1)); // the add cell, made after it as a layout does
        cells.bindViewHolder(photo, 0);
        photo.itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(1, cells.getItemCount()); // the add cell alone
    }
}
