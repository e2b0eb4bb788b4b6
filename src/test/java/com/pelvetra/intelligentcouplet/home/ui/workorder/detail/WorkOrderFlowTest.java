package com.pelvetra.intelligentcouplet.home.ui.workorder.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderActionBean;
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

import java.util.ArrayList;
import java.util.Arrays;

/** The detail screen and the flow screen show the order and the steps the stand-in logged, a step its record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class WorkOrderFlowTest {
    private WorkOrderStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new WorkOrderStandIn();
        standIn.login("13800000001", "Passw0rd1");
        // a second step on order 1: the user grabs it
        JsonObject grab = new JsonObject();
        grab.addProperty("actionId", 1);
        grab.addProperty("workId", 1);
        assertEquals("1", standIn.call("workingOrder/actionWorkingOrder", grab).get("status").getAsString());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void flowScreenListsTheSteps() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderFlowInfoActivity.class)
                .putExtra("workid", "1");
        final WorkOrderFlowInfoActivity screen = Robolectric.buildActivity(WorkOrderFlowInfoActivity.class, intent).setup().get();

        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "抢单") != null);
        assertNotNull(WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "报事"));

        // the grab step: its record, and who acts next (the grabber) opens the processors
        assertTrue(ProcessingStandIn.clickRow(screen.findViewById(R.id.recyclerView), "抢单"));
        Intent step = shadowOf(screen).getNextStartedActivity();
        final WorkOrderActionActivity action = Robolectric.buildActivity(WorkOrderActionActivity.class, step).setup().get();
        final View rows = action.findViewById(R.id.recyclerView);
        WorkOrderStandIn.waitUntil(() -> ProcessingStandIn.clickRow(rows, "处理人"));
        assertNotNull(WorkOrderStandIn.findText(rows, "抢单"));
        Intent processors = shadowOf(action).getNextStartedActivity();
        assertEquals(WorkOrderProcessorActivity.class.getName(), processors.getComponent().getClassName());
    }

    @Test
    public void detailScreenShowsTheOrderAndItsFlow() throws Exception {
        final WorkOrderInfoActivity screen = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", "1")).setup().get();

        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "WO20261210001") != null);
        // the flow tab: both steps
        OnScreen.tap(screen, R.id.flow_tab);
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "抢单") != null);
        assertNotNull(WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "报事"));
    }

    /** An order whose attachment holds an image and a video shows both. */
    @Test
    public void detailScreenShowsImagesBesideVideos() throws Exception {
        standIn.server.set("orders", "1", "attachment",
                "{\"img\":[\"http://127.0.0.1:1/a.jpg\"],\"video\":[\"http://127.0.0.1:1/b.mp4\"]}");
        final WorkOrderInfoActivity screen = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", "1")).setup().get();

        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "WO20261210001") != null);
        RecyclerView attachments = screen.findViewById(R.id.attachment_rv);
        assertEquals(2, attachments.getAdapter().getItemCount());
    }

    /** A video whose frame can't be read gets no thumbnail, and the screen redraws it without one. */
    @Test
    public void detailScreenShowsAVideoWithoutItsThumbnail() throws Exception {
        standIn.server.set("orders", "1", "attachment", "{\"video\":[\"http://127.0.0.1:1/b.mp4\"]}");
        final WorkOrderInfoActivity screen = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", "1")).setup().get();

        WorkOrderStandIn.waitUntil(() -> screen.thumbImageUrl.size() == 1);
        Thread.sleep(100); // the job posts its redraw right after
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(WorkOrderStandIn.findText(screen.getWindow().getDecorView(), "WO20261210001"));
    }

    /** A step whose record holds two videos shows them side by side. */
    @Test
    public void stepWithTwoVideosShowsBoth() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderActionActivity.class)
                .putExtra("ACTION_RECORD_ID", "1").putExtra("WORK_ID", "1").putExtra("ORDER_STATUS", "3");
        final WorkOrderActionActivity action = Robolectric.buildActivity(WorkOrderActionActivity.class, intent).setup().get();
        final View rows = action.findViewById(R.id.recyclerView);
        WorkOrderStandIn.waitUntil(() -> WorkOrderStandIn.findText(rows, "报事") != null);

        // the record as the server gives it: the attachments by kind
        LinkedTreeMap<String, Object> files = new LinkedTreeMap<>();
        files.put("video", new ArrayList<>(Arrays.asList("http://127.0.0.1/1.mp4", "http://127.0.0.1/2.mp4")));
        WorkOrderActionBean row = new WorkOrderActionBean();
        row.setTitle("附件");
        row.setContent(files);
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.WORK_ORDER_FLOW_ACTION_INFO, new ArrayList<>(Arrays.asList(row))));
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup videos = rows.findViewById(R.id.pic_layout);
        assertEquals(2, videos.getChildCount());
        assertTrue(videos.getChildAt(1).getLeft() >= videos.getChildAt(0).getRight());
    }
}
