package com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.pay.PayActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.profit.ProfitDistributionActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.ManActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainFourActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainThreeActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainTwoActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Completing an order (the complete screen, the customer's signature and the photos taken at completion) and paying for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SuggestionActivityTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        standIn.login("13800000001", "Passw0rd1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        standIn.stop();
    }

    @Test
    public void completedWithPhotoAndSignature() throws Exception {
        // the completion screen hands over the completion of order 5 (being done, status 9)
        OrderActionComplete complete = new OrderActionComplete();
        complete.setWorkId(5);
        complete.setRepairInfo("更换水管接头");
        complete.setCompleteTime(System.currentTimeMillis());
        EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.COMPLETE_TO_SUGGESTION, complete));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "done.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        List<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestionActivity.class)
                .putExtra("ATTACHMENT_PATH", (Serializable) photos)
                .putExtra("serviceType", 1).putExtra("postWay", 1);
        final SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();

        // the customer signs on the pad the name row opens
        OnScreen.tap(suggestion.nameEt);
        Intent padIntent = shadowOf(suggestion).getNextStartedActivity();
        final SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class, padIntent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        OnScreen.tap(pad, R.id.save_button);
        ProcessingStandIn.waitUntil(pad::isFinishing);

        OnScreen.tap(suggestion.commitBtn);
        ProcessingStandIn.waitUntil(suggestion::isFinishing);

        JsonObject order = standIn.order(5);
        assertEquals("12", order.get("orderStatus").getAsString());
        assertFalse(order.get("signImg").getAsString().isEmpty());
        assertEquals(1, order.getAsJsonObject("completeAttachment").getAsJsonArray("img").size());
    }

    @Test
    public void completedOnTheCompleteScreenAndPaidOnline() throws Exception {
        // order 4 handled with a pipe from the store: it waits to be completed (status 9)
        JsonObject handle = new JsonObject();
        handle.addProperty("actionId", 6);
        handle.addProperty("workId", 4);
        handle.addProperty("actiontype", 3);
        handle.add("arr", JsonParser.parseString("[{\"proid\":\"1\",\"proname\":\"PPR水管 20mm\",\"num\":\"100\",\"neednum\":2}]"));
        standIn.call("workingOrder/actionWorkingOrder", handle);
        final WorkOrderInfoActivity detail = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", "4")).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.findText(detail.getWindow().getDecorView(), "完成工单") != null);
        ProcessingStandIn.findText(detail.getWindow().getDecorView(), "完成工单").performClick();
        final CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // the material chosen when handling is there; the event reason, paid costs and a photo are given
        final TextView material = complete.findViewById(R.id.tv_select_material_content);
        ProcessingStandIn.waitUntil(() -> "需要材料".equals(material.getText().toString()));
        OnScreen.tap(complete, R.id.maintenanceRl);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNull(ProcessingStandIn.findText(reasons, "满意"));
        assertTrue(ProcessingStandIn.clickText(reasons, "设备老化"));
        OnScreen.tap(complete, R.id.paidCb);
        ((EditText) complete.findViewById(R.id.actualMaterialCostEt)).setText("30");
        ((EditText) complete.findViewById(R.id.actualLaborCostEt)).setText("100");
        // the profit split: the project's share (60%) of the labour cost
        shadowOf(android.os.Looper.getMainLooper()).idle();
        OnScreen.tap(complete, R.id.btn_distribution);
        ActivityController<ProfitDistributionActivity> split = Robolectric.buildActivity(ProfitDistributionActivity.class,
                shadowOf(complete).getNextStartedActivity()).setup();
        assertNotNull(ProcessingStandIn.findText(split.get().getWindow().getDecorView(), "60.00元"));
        split.destroy();
        // the photo grid's add tile opens the attachment sheet (the photo picked comes back as event 4423)
        OnScreen.tap(complete, R.id.add_pic);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_select_pic));
        commitWithPhoto(complete);

        // the customer signs and pays online by WeChat
        final SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class,
                shadowOf(complete).getNextStartedActivity()).setup().get();
        assertNotNull(ProcessingStandIn.findText(suggestion.getWindow().getDecorView(), "¥130.00"));
        OnScreen.tap(suggestion.nameEt);
        final SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class,
                shadowOf(suggestion).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        OnScreen.tap(pad, R.id.save_button);
        ProcessingStandIn.waitUntil(pad::isFinishing);
        OnScreen.tap(suggestion.btnOnlinePay);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wx).performClick();
        ProcessingStandIn.waitUntil(() -> shadowOf(suggestion).peekNextStartedActivity() != null);

        JsonObject order = standIn.order(4);
        assertEquals("12", order.get("orderStatus").getAsString());
        assertEquals("1", order.get("isPaid").getAsString());
        assertEquals("100", order.get("actualLaborCost").getAsString());
        assertEquals("设备老化", order.get("reason").getAsString());
        // the pay screen shows the pay order's QR code (the payment stays unpaid here), also when
        // the pay order's answer comes before the screen's first layout
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class,
                shadowOf(suggestion).getNextStartedActivity()).create();
        final TextView payOrderNum = pay.get().findViewById(R.id.tv_order_no);
        ProcessingStandIn.waitUntil(() -> "支付单号：PAY4x1".equals(payOrderNum.getText().toString()));
        pay.start().postCreate(null).resume().visible();
        assertNotNull(ProcessingStandIn.findText(pay.get().getWindow().getDecorView(), "支付单号：PAY4x1"));
        assertNotNull(((ImageView) pay.get().findViewById(R.id.ivw_code)).getDrawable());
        pay.destroy();
    }

    @Test
    public void anOrderWithNoDefaultItemsIsCompletedThroughAddServiceItemAndAudited() throws Exception {
        // order 4 as 新建工单 makes it: a 201制冷 order (no default service items), reported in the app
        // (source 0); handled without material, it waits to be completed (status 9)
        standIn.server.set("orders", "4", "postTypeId", "\"6\"");
        standIn.server.set("orders", "4", "postSourceID", "\"0\"");
        standIn.call("workingOrder/actionWorkingOrder", JsonParser.parseString("{\"actionId\":6,\"workId\":4,\"actiontype\":1,\"arr\":[]}").getAsJsonObject());
        final CompleteActivity complete = (CompleteActivity) ProcessingStandIn.tapOnDetail(4, "完成工单");
        final TextView material = complete.findViewById(R.id.tv_select_material_content);
        ProcessingStandIn.waitUntil(() -> "不需要材料".equals(material.getText().toString()));

        // 添加服务工种 leads through the four levels of service types to 更换阀门, which is listed
        OnScreen.tap(complete, R.id.btn_add_1);
        final MaintainActivity one = Robolectric.buildActivity(MaintainActivity.class, shadowOf(complete).getNextStartedActivity()).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.clickRow(one.findViewById(R.id.recyclerView), "水电维修"));
        final MaintainTwoActivity two = Robolectric.buildActivity(MaintainTwoActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.clickRow(two.findViewById(R.id.recyclerView), "101给排水"));
        final MaintainThreeActivity three = Robolectric.buildActivity(MaintainThreeActivity.class, shadowOf(two).getNextStartedActivity()).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.clickRow(three.findViewById(R.id.recyclerView), "10101管道"));
        final MaintainFourActivity four = Robolectric.buildActivity(MaintainFourActivity.class, shadowOf(three).getNextStartedActivity()).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.clickRow(four.findViewById(R.id.recyclerView), "更换阀门"));
        shadowOf(four).clickMenuItem(R.id.actionRightTv);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View items = complete.findViewById(R.id.serverRecyclerView);
        assertTrue(items.isShown());
        assertNotNull(ProcessingStandIn.findText(items, "更换阀门"));

        // an event reason and a photo, then 提交
        OnScreen.tap(complete, R.id.maintenanceRl);
        assertTrue(ProcessingStandIn.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "设备老化"));
        commitWithPhoto(complete);
        ProcessingStandIn.waitUntil(() -> "12".equals(standIn.order(4).get("orderStatus").getAsString()));
        assertEquals("5", standIn.order(4).getAsJsonArray("itemarr").get(0).getAsJsonObject().get("itemid").getAsString());

        // its audits follow: the manager passes the first, then the final audit from the order's detail
        standIn.login("13800000002", "Passw0rd2");
        for (String status : new String[]{"14", "15"}) {
            final Activity audit = ProcessingStandIn.tapOnDetail(4, "工单审核");
            ProcessingStandIn.waitUntil(() -> ProcessingStandIn.findText(audit.getWindow().getDecorView(), "更换阀门") != null);
            ((EditText) audit.findViewById(R.id.suggestionsEt)).setText("同意");
            OnScreen.tap(audit, R.id.commitBtn);
            ProcessingStandIn.confirmLatestDialog();
            ProcessingStandIn.waitUntil(audit::isFinishing);
            assertEquals(status, standIn.order(4).get("orderStatus").getAsString());
        }
    }

    @Test
    public void aSecondWorkerIsAddedOnce() throws Exception {
        // the complete screen starts with the user (张工) doing all of order 5; he adds 李经理
        final CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class).putExtra("actionId", 13).putExtra("workId", 5)).setup().get();
        tapLiJingli(complete);
        assertEquals(2, ((RecyclerView) complete.findViewById(R.id.manRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aWorkerLeftAloneAgainCompletesTheOrder() throws Exception {
        // 张工 adds 李经理 to order 5 and takes him off again: he does all of it (100%) once more
        final CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class).putExtra("actionId", 13).putExtra("workId", 5)).setup().get();
        tapLiJingli(complete);
        tapLiJingli(complete);
        // the material choice comes with the order's material answer
        ProcessingStandIn.waitUntil(() -> ((TextView) complete.findViewById(R.id.tv_select_material_content)).length() > 0);
        OnScreen.tap(complete, R.id.maintenanceRl);
        assertTrue(ProcessingStandIn.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "设备老化"));
        commitWithPhoto(complete);
        ProcessingStandIn.waitUntil(() -> "12".equals(standIn.order(5).get("orderStatus").getAsString()));
    }

    @Test
    public void completeScreenListsTheMaterialTaken() throws Exception {
        // order 5 (being done) took sockets from the store
        final CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class).putExtra("actionId", 13).putExtra("workId", 5)).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.findText(complete.getWindow().getDecorView(), "MA20261214001") != null);
    }

    @Test
    public void aSignatureThatCannotBeSavedIsToldAndTheScreenStays() throws Exception {
        // the image folder's name is taken by a file, so the signature can't be written
        Application app = RuntimeEnvironment.getApplication();
        File root = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        new File(root, "image").delete();
        new FileOutputStream(new File(root, "image")).close();
        SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class).setup().get();
        OnScreen.tap(pad, R.id.save_button);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());
    }

    /** A photo taken at the site (the attachment sheet's pick comes back as event 4423), then 提交. */
    /** 添加 on the complete screen, 李经理 tapped in the people list, confirmed. */
    private static void tapLiJingli(CompleteActivity complete) throws Exception {
        complete.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(complete).getNextStartedActivityForResult();
        final ManActivity people = Robolectric.buildActivity(ManActivity.class, asked.intent).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.clickRow(people.findViewById(R.id.manRecyclerView), "李经理"));
        shadowOf(people).clickMenuItem(R.id.actionRightTv);
        shadowOf(complete).receiveResult(asked.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
    }

    private static void commitWithPhoto(CompleteActivity complete) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        new FileOutputStream(photo).close();
        List<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_PIC_SUCCESS, photos));
        OnScreen.tap(complete, R.id.commitBtn);
    }
}
