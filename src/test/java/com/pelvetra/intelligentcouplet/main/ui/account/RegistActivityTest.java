package com.pelvetra.intelligentcouplet.main.ui.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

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
    public void registersWithTheCodeSentAndGoesOnToAuthentication() throws Exception {
        final RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        TextView phone = regist.findViewById(R.id.phoneEt);
        phone.requestFocus();
        phone.setText("13900000009");
        regist.findViewById(R.id.img_agree).performClick();
        regist.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> regist.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);

        ((TextView) regist.findViewById(R.id.codeEt)).setText(server.codeSentTo("13900000009"));
        ((TextView) regist.findViewById(R.id.pwdEt)).setText("Qz8Wx3Kp5");
        regist.findViewById(R.id.registBtn).performClick();
        assertEquals(UserAuthenticationActivity.class.getName(), StandIn.nextScreen(regist).getComponent().getClassName());
    }
}
