package com.pelvetra.intelligentcouplet.home.ui.workorder.process.accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.host.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manager transferring an order waiting to be taken to another member of the team. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class TransferOrderActivityTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        // the manager (YD_TD_PD) transfers an order another waits to accept
        standIn.login("13800000002", "Passw0rd2");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void transferredOrderReachesTheChosenPerson() throws Exception {
        // order 3 waits to be taken by user 1 (status 4); its detail offers the transfer (action 15)
        final WorkOrderInfoActivity detail = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", "3")).setup().get();
        ProcessingStandIn.waitUntil(() -> ProcessingStandIn.clickText(detail.getWindow().getDecorView(), "转派"));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(15, intent.getIntExtra("actionId", 0));
        final TransferOrderActivity activity = Robolectric.buildActivity(TransferOrderActivity.class, intent).setup().get();

        OnScreen.tap(activity.chooseRl);
        ProcessingStandIn.waitUntil(() -> activity.personPopup.isShowing());
        java.lang.reflect.Field field = activity.personPopup.getClass().getDeclaredField("popupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(activity.personPopup);
        assertTrue(ProcessingStandIn.clickRow(popup.getContentView(), "李经理"));
        assertEquals("李经理", activity.personTv.getText().toString());

        activity.suggestionsEt.setText("业主改约，请李经理跟进");
        OnScreen.tap(activity.commitBtn);

        ProcessingStandIn.waitUntil(activity::isFinishing);
        assertEquals("2", standIn.order(3).get("currentHandleID").getAsString());
    }

    @Test
    public void noTransferWithoutAnOpinion() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferOrderActivity.class)
                .putExtra("actionId", 15).putExtra("workId", 3);
        TransferOrderActivity activity = Robolectric.buildActivity(TransferOrderActivity.class, intent).setup().get();

        OnScreen.tap(activity.commitBtn);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(false, activity.isFinishing());
        assertEquals("1", standIn.order(3).get("currentHandleID").getAsString());
    }
}
