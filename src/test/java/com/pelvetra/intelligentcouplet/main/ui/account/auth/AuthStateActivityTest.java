package com.pelvetra.intelligentcouplet.main.ui.account.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** An account under review: the next start asks again with the kept token; leaving the state screen forgets it. */
@RunWith(RobolectricTestRunner.class)
public class AuthStateActivityTest {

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
    public void theNextStartAsksWithTheKeptTokenUntilTheUserGoesBackToLogin() throws Exception {
        StandIn.nextScreen(StandIn.login("13800000005", "Passw0rd5"));

        Intent again = shadowOf(Robolectric.buildActivity(LoginActivity.class).setup().get()).getNextStartedActivity();
        assertEquals("AUTH_LOGIN", again.getStringExtra("state"));
        final AuthStateActivity state = Robolectric.buildActivity(AuthStateActivity.class, again).setup().get();
        StandIn.await(() -> "正在审核中".contentEquals(((TextView) state.findViewById(R.id.tv_state)).getText()));

        state.findViewById(R.id.btn_next).performClick();
        assertTrue(state.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
