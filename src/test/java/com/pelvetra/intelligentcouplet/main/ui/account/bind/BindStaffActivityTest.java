package com.pelvetra.intelligentcouplet.main.ui.account.bind;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BindStaffActivityTest {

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
    public void bindsTheAccountToTheStaffRecordOfItsIdCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindStaffActivity.class)
                .putExtra("telephone", "13800000006");
        final BindStaffActivity bind = Robolectric.buildActivity(BindStaffActivity.class, intent).setup().get();
        StandIn.await(() -> bind.accountInfo != null);
        ((TextView) bind.findViewById(R.id.ed_identity_card)).setText("110101199404041234");
        bind.findViewById(R.id.btn_find).performClick();
        StandIn.await(() -> bind.findViewById(R.id.btn_bind) != null);

        bind.findViewById(R.id.btn_bind).performClick();
        // A bound account logs in again.
        assertEquals(OneKeyLoginProxyActivity.class.getName(), StandIn.nextScreen(bind).getComponent().getClassName());
    }
}
