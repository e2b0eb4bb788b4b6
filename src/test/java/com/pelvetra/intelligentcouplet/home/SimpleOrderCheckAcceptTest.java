package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.NewQJProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.QJWorkOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.check.CheckAcceptDetailActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.check.CheckAcceptOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.host.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

/** A joint-acceptance order: its task accepted and the order completed; once rejected. A new (QJ) order is listed under its project alone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SimpleOrderCheckAcceptTest {
    private HomeStandIn standIn;
    private CheckAcceptOrderActivity tasks;
    private ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
        standIn.login("13800000002", "Passw0rd2");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The order's task list from the list row's button, and the first task opened. */
    private CheckAcceptDetailActivity openTask() throws Exception {
        if (tasks == null) {
            SimpleOrderActivity orders = SimpleOrderDistributeTest.list(3);
            tasks = SimpleOrderDistributeTest.tapAndOpen(orders, "完成", CheckAcceptOrderActivity.class);
        }
        HomeStandIn.await(() -> SimpleOrderDistributeTest.rows(tasks, R.id.recycleview) == 1);
        SimpleOrderDistributeTest.tapRow(tasks, R.id.recycleview, 0);
        opened = shadowOf(tasks).getNextStartedActivityForResult();
        return Robolectric.buildActivity(CheckAcceptDetailActivity.class, opened.intent).setup().get();
    }

    private JsonObject task() throws Exception {
        return standIn.post("order/auditTask/detail/3", "{}").getAsJsonObject("data");
    }

    @Test
    public void anAcceptedTaskLetsTheOrderBeCompleted() throws Exception {
        CheckAcceptDetailActivity detail = openTask();
        ((EditText) detail.findViewById(R.id.et_describe)).setText("地面平整");
        OnScreen.tap(detail, R.id.tv_qualified);
        SimpleOrderDistributeTest.confirm();
        HomeStandIn.await(detail::isFinishing);

        tasks.findViewById(R.id.tv_complete).performClick();
        HomeStandIn.await(tasks::isFinishing);
        assertEquals(1, task().get("isPassed").getAsInt());
        assertEquals(5, standIn.post("order/detail/6", "{}").getAsJsonObject("data").get("orderStatus").getAsInt());
    }

    @Test
    public void aRejectedTaskMakesARepairOrderAndShowsItsOpinion() throws Exception {
        CheckAcceptDetailActivity detail = openTask();
        ((EditText) detail.findViewById(R.id.et_describe)).setText("地面开裂");
        OnScreen.tap(detail, R.id.tv_failed);
        SimpleOrderDistributeTest.confirm(); // 是否生成整改工单? yes
        HomeStandIn.await(detail::isFinishing);
        assertEquals(0, task().get("isPassed").getAsInt());
        assertEquals(1, task().get("iCreatedOrder").getAsInt());

        // the list is reloaded; the task now opens for reading
        shadowOf(tasks).receiveResult(opened.intent, shadowOf(detail).getResultCode(), null);
        RecyclerView list = tasks.findViewById(R.id.recycleview);
        HomeStandIn.await(() -> ((AuditOrderResp.TaskListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getIsExecuted() == 1);
        CheckAcceptDetailActivity look = openTask();
        HomeStandIn.await(() -> HomeStandIn.text(look, R.id.tv_describe).equals("问题补充：地面开裂"));
    }

    @Test
    public void aNewOrderIsListedUnderThePickedProject() throws Exception {
        NewQJProxyActivity menu = Robolectric.buildActivity(NewQJProxyActivity.class).setup().get();
        QJWorkOrderActivity qj = Robolectric.buildActivity(QJWorkOrderActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        OnScreen.tap(qj, R.id.project_item);
        ProjectPickActivity picker = HomeStandIn.pick(qj, 2);
        shadowOf(qj).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // the type and handler screens' answers
        MatterTypeSegment type = new MatterTypeSegment();
        type.setId("1");
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.CHOOSE_MATTER_TYPE, type));
        TeamListResp.TeamListBean handler = new TeamListResp.TeamListBean();
        handler.setUserId(1);
        handler.setUserName("张工");
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.GET_APPOINTUSER, new ArrayList<>(Collections.singletonList(handler))));
        ((EditText) qj.findViewById(R.id.suggestionsEt)).setText("地下车库交付前介");
        OnScreen.tap(qj, R.id.bt_submission);
        SimpleOrderDistributeTest.confirm();
        HomeStandIn.await(qj::isFinishing);

        RecyclerView list = SimpleOrderDistributeTest.list(3).findViewById(R.id.patrolRecyclerView);
        // the picked project's list holds its new order alone, not 滨江花园's two
        HomeStandIn.await(() -> HomeStandIn.findByText(SimpleOrderDistributeTest.layOut(list), "世纪广场") != null && list.getAdapter().getItemCount() == 1);
    }
}
