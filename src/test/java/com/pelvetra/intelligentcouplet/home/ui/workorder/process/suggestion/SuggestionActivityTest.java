package com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Completing an order with the customer's signature and the photos taken at completion. */
@RunWith(RobolectricTestRunner.class)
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
        EventBusHelper.getInstance().postSticky(EventMessage.create(4368, complete));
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
        suggestion.nameEt.performClick();
        Intent padIntent = shadowOf(suggestion).getNextStartedActivity();
        final SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class, padIntent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pad.findViewById(com.pelvetra.intelligentcouplet.R.id.save_button).performClick();
        ProcessingStandIn.waitUntil(pad::isFinishing);

        suggestion.commitBtn.performClick();
        ProcessingStandIn.waitUntil(suggestion::isFinishing);

        JsonObject order = standIn.order(5);
        assertEquals("12", order.get("orderStatus").getAsString());
        assertFalse(order.get("signImg").getAsString().isEmpty());
        assertEquals(1, order.getAsJsonObject("completeAttachment").getAsJsonArray("img").size());
    }
}
