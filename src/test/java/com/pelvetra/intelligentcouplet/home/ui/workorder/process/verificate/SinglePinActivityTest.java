package com.pelvetra.intelligentcouplet.home.ui.workorder.process.verificate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelvetra.intelligentcouplet.R;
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

/** Closing (销单) an order that waits for it, with the customer's opinion and scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SinglePinActivityTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void scoredOrderIsClosed() throws Exception {
        // order 7 waits to be closed (status 10)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePinActivity.class)
                .putExtra("actionId", 8).putExtra("workId", 7);
        final SinglePinActivity pin = Robolectric.buildActivity(SinglePinActivity.class, intent).setup().get();

        OnScreen.tap(pin, R.id.verySatisfactionLL);
        pin.speedRb.setRating(5);
        pin.qualityRb.setRating(4);
        OnScreen.tap(pin, R.id.commitBtn);

        ProcessingStandIn.waitUntil(pin::isFinishing);
        assertEquals("15", standIn.order(7).get("orderStatus").getAsString());
    }
}
