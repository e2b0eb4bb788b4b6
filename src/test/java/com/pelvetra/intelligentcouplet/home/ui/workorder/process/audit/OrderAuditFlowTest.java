package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.byd.lib_base.project.ProjectSelection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.list.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.MaterialLimitAuditActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A completed order audited first (to the final audit) and then finally (done); or rejected back to its handler.
 * The manager audits from the detail screen: a completed order (first, then final), a cancellation;
 * the handler confirms a material receipt there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class OrderAuditFlowTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        standIn.login("13800000002", "Passw0rd2");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static Intent auditIntent(Class<?> screen) {
        // order 6 was completed (status 12) from a phone report (source 1)
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("workId", 6).putExtra("actionId", 9).putExtra("postTypeId", 3)
                .putExtra("workOrderType", 0).putExtra("postSourceID", 1);
    }

    @Test
    public void auditWithoutAnOpinionIsNotSent() throws Exception {
        final OrderFirstAuditActivity first = Robolectric.buildActivity(OrderFirstAuditActivity.class,
                auditIntent(OrderFirstAuditActivity.class)).setup().get();
        ProcessingStandIn.waitUntil(() -> !TextUtils.isEmpty(first.orderNoTv.getText()));

        OnScreen.tap(first.commitBtn);
        // lets ButterKnife's debounce enable taps again (the next test's taps would be dropped)
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(false, first.isFinishing());
        assertEquals("12", standIn.order(6).get("orderStatus").getAsString());
    }

    @Test
    public void rejectionNeedsAnOpinionThenSendsTheOrderBack() throws Exception {
        final OrderFirstAuditActivity first = Robolectric.buildActivity(OrderFirstAuditActivity.class,
                auditIntent(OrderFirstAuditActivity.class)).setup().get();
        ProcessingStandIn.waitUntil(() -> !TextUtils.isEmpty(first.orderNoTv.getText()));

        OnScreen.tap(first.auditNoPassBtn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof AlertDialog && shown.isShowing());
        }

        ((EditText) first.describeEt.findViewById(R.id.suggestionsEt)).setText("接头仍在渗水");
        OnScreen.tap(first.auditNoPassBtn);
        ProcessingStandIn.confirmLatestDialog(); // 驳回处理
        ProcessingStandIn.waitUntil(first::isFinishing);
        // back to the handler: waiting to be completed again
        assertEquals("9", standIn.order(6).get("orderStatus").getAsString());
        // its row among the orders to complete (order 6's project) is tagged as rejected
        ProjectSelection.setProjectId(1);
        final ToOrderListActivity list = Robolectric.buildActivity(ToOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ToOrderListActivity.class).putExtra("title", "待完成").putExtra("code", "9")).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.findText(list.getWindow().getDecorView(), "初审驳回") != null);
    }

    @Test
    public void theManagerAuditsACompletedOrderFirstThenFinallyFromItsDetail() throws Exception {
        // order 4 handled and completed by its handler: paid labour, two metres of pipe replaced
        standIn.login("13800000001", "Passw0rd1");
        standIn.call("workingOrder/actionWorkingOrder", JsonParser.parseString("{\"actionId\":6,\"workId\":4}").getAsJsonObject());
        standIn.call("workingOrder/actionWorkingOrder", JsonParser.parseString("{\"actionId\":7,\"workId\":4,\"isPaid\":1,"
                + "\"actualLaborCost\":\"100\",\"itemarr\":[{\"itemid\":1,\"hasnum\":2}]}").getAsJsonObject());
        standIn.login("13800000002", "Passw0rd2");

        final OrderFirstAuditActivity first = (OrderFirstAuditActivity) ProcessingStandIn.tapOnDetail(4, "工单审核");
        ProcessingStandIn.waitUntil(() -> !TextUtils.isEmpty(first.orderNoTv.getText()));
        // what completion stored
        assertEquals("100.0元", first.actualLaborCostTV.getText().toString());
        assertNotNull(ProcessingStandIn.findText(first.getWindow().getDecorView(), "更换水管"));
        ((EditText) first.describeEt.findViewById(R.id.suggestionsEt)).setText("维修到位");
        OnScreen.tap(first.commitBtn);
        ProcessingStandIn.confirmLatestDialog();
        ProcessingStandIn.waitUntil(first::isFinishing);
        assertEquals("14", standIn.order(4).get("orderStatus").getAsString());

        final OrderFinalAuditActivity last = (OrderFinalAuditActivity) ProcessingStandIn.tapOnDetail(4, "工单审核");
        ProcessingStandIn.waitUntil(() -> !TextUtils.isEmpty(last.orderNoTv.getText()));
        ((EditText) last.describeEt.findViewById(R.id.suggestionsEt)).setText("同意");
        OnScreen.tap(last.commitBtn);
        ProcessingStandIn.confirmLatestDialog();
        ProcessingStandIn.waitUntil(last::isFinishing);
        assertEquals("15", standIn.order(4).get("orderStatus").getAsString());
    }

    @Test
    public void theHandlerConfirmsAMaterialReceiptFromTheDetail() throws Exception {
        // order 5's receipt of sockets waits for its handler (张工) to confirm it
        standIn.login("13800000001", "Passw0rd1");
        final MaterialLimitAuditActivity confirm = (MaterialLimitAuditActivity) ProcessingStandIn.tapOnDetail(5, "物料确认");
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.findText(confirm.getWindow().getDecorView(), "MA20261214001") != null);
        ((EditText) confirm.findViewById(R.id.opinion)).setText("已收到");
        confirm.findViewById(R.id.agressButton).performClick();
        ProcessingStandIn.waitUntil(confirm::isFinishing);
        assertEquals("1", standIn.server.valueOf("materialOrders", "1", "confirmed"));
    }

    @Test
    public void theManagerRefusesACancellationFromItsDetail() throws Exception {
        // order 4 is cancelled (action 12); the manager's rights as the app loads them
        JsonObject cancel = new JsonObject();
        cancel.addProperty("actionId", 12);
        cancel.addProperty("workId", 4);
        standIn.call("workingOrder/actionWorkingOrder", cancel);
        List<String> rights = new ArrayList<>();
        for (JsonElement power : standIn.call("power/getList", new JsonObject()).getAsJsonObject("data").getAsJsonArray("list")) {
            rights.add(power.getAsJsonObject().get("value").getAsString());
        }
        ProjectSelection.setPermissionList(rights);

        final SpecialOrderAuditActivity audit = (SpecialOrderAuditActivity) ProcessingStandIn.tapOnDetail(4, "取消单审核");
        OnScreen.tap(audit.noagreeRb);
        shadowOf(Looper.getMainLooper()).idle(); // the next tap is taken after the click's frame
        audit.suggestionsEt.setText("仍需维修");
        OnScreen.tap(audit.handleBtn);
        ProcessingStandIn.waitUntil(audit::isFinishing);
        // back to its handler, waiting to be handled
        assertEquals("5", standIn.order(4).get("orderStatus").getAsString());
    }
}
