package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.detail.SimpleOrderDetailActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.audit.AuditOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit.OrderAuditDetailsActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A quality-check order: its task audited as passed and the order completed; once failed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SimpleOrderAuditTest {
    private HomeStandIn standIn;
    private AuditOrderActivity audit;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The order's tasks from the list row's button; the first task tapped, its answer waited for. */
    private ShadowActivity.IntentForResult tapTask(int executed) throws Exception {
        if (audit == null) {
            SimpleOrderActivity orders = SimpleOrderDistributeTest.list(1);
            audit = SimpleOrderDistributeTest.tapAndOpen(orders, "开始打分", AuditOrderActivity.class);
        }
        HomeStandIn.await(() -> {
            RecyclerView page = audit.findViewById(R.id.rv_auditorder);
            return page != null && page.getAdapter() != null && page.getAdapter().getItemCount() == 1
                    && HomeStandIn.findByText(SimpleOrderDistributeTest.layOut(page), executed == 1 ? "已完成" : "未完成") != null;
        });
        SimpleOrderDistributeTest.tapRow(audit, R.id.rv_auditorder, 0);
        ShadowActivity.IntentForResult started = shadowOf(audit).getNextStartedActivityForResult();
        return started != null ? started : new ShadowActivity.IntentForResult(shadowOf(audit).getNextStartedActivity(), -1, null);
    }

    private OrderAuditDetailsActivity auditTask(String opinion) throws Exception {
        Intent intent = tapTask(0).intent;
        OrderAuditDetailsActivity detail = Robolectric.buildActivity(OrderAuditDetailsActivity.class, intent).setup().get();
        ((EditText) detail.findViewById(R.id.suggestionsEt)).setText(opinion);
        return detail;
    }

    @Test
    public void aPassedTaskLetsTheOrderBeCompleted() throws Exception {
        OrderAuditDetailsActivity detail = auditTask("合格");
        OnScreen.tap(detail, R.id.tv_qualified);
        SimpleOrderDistributeTest.confirm();
        HomeStandIn.await(detail::isFinishing);

        OnScreen.tap(audit, R.id.tv_complete);
        HomeStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView summary = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(summary.getText().toString().startsWith("共1项，合格1项，不合格0项"));
        SimpleOrderDistributeTest.confirm();
        HomeStandIn.await(audit::isFinishing);
        assertEquals(5, standIn.post("order/detail/1", "{}").getAsJsonObject("data").get("orderStatus").getAsInt());
    }

    @Test
    public void aFailedTaskShowsAsFailedWithARepairOrder() throws Exception {
        OrderAuditDetailsActivity detail = auditTask("灭火器过期");
        OnScreen.tap(detail, R.id.tv_failed);
        SimpleOrderDistributeTest.confirm(); // 是否生成整改工单? yes
        HomeStandIn.await(detail::isFinishing);

        // the pages are reloaded; the task done opens its result
        SimpleOrderDetailActivity result = Robolectric.buildActivity(SimpleOrderDetailActivity.class, tapTask(1).intent).setup().get();
        HomeStandIn.await(() -> HomeStandIn.text(result, R.id.tv_scoring_results).equals("不及格"));
        assertEquals("是", HomeStandIn.text(result, R.id.tv_workorder));
    }

    @Test
    public void aResultShowsItsImagesBesideItsVideos() throws Exception {
        int task = tapTask(0).intent.getIntExtra("id", -1);
        standIn.post("order/auditTask/execute/" + task, "{\"isPassed\":0,\"description\":\"灭火器过期\","
                + "\"attachment\":{\"img\":[\"http://127.0.0.1:1/a.jpg\"],\"video\":[\"http://127.0.0.1:1/b.mp4\"]}}");
        SimpleOrderDetailActivity.navTo(RuntimeEnvironment.getApplication(), task);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimpleOrderDetailActivity result = Robolectric.buildActivity(SimpleOrderDetailActivity.class, intent).setup().get();
        HomeStandIn.await(() -> HomeStandIn.text(result, R.id.tv_scoring_results).equals("不及格"));
        RecyclerView grid = SimpleOrderDistributeTest.layOut(result.findViewById(R.id.picsRecyclerView));
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
