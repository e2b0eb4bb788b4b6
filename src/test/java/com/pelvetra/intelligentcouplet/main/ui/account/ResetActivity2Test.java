package com.pelvetra.intelligentcouplet.main.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResetActivity2Test {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    @Test
    public void resetsThePasswordWithTheCodeSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetActivity2.class)
                .putExtra("phone", "13800000002");
        final ResetActivity2 reset = Robolectric.buildActivity(ResetActivity2.class, intent).setup().get();
        reset.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> reset.findViewById(R.id.layout_step2).getVisibility() == View.VISIBLE);

        ViewGroup codeView = reset.findViewById(R.id.simCodeEt);
        ((TextView) codeView.getChildAt(0)).setText(server.codeSentTo("13800000002"));
        StandIn.await(() -> reset.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);

        ((TextView) reset.findViewById(R.id.pwdEt)).setText("NewPassw0rd2");
        ((TextView) reset.findViewById(R.id.pwdNewEt)).setText("NewPassw0rd2");
        reset.findViewById(R.id.resetBtn3).performClick();
        StandIn.await(reset::isFinishing);
        assertEquals("NewPassw0rd2", server.valueOf("users", "2", "password"));
    }
}
