package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.sign.SignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing in at a project records a sign at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private HomeStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void signingInRecordsASign() throws Exception {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        // Not signed in today: only the sign-in button is live.
        HomeStandIn.await(() -> activity.findViewById(R.id.signin_btn).isEnabled());
        assertTrue(!activity.findViewById(R.id.signout_btn).isEnabled());

        activity.findViewById(R.id.signin_btn).performClick();

        HomeStandIn.await(() -> standIn.server.valueOf("signs", "1", "signType") != null);
        assertEquals("1", standIn.server.valueOf("signs", "1", "signType"));
        assertEquals(String.valueOf(standIn.loginInfo.getId()), standIn.server.valueOf("signs", "1", "userid"));
    }
}
