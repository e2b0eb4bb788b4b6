package com.pelvetra.intelligentcouplet.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.LoginActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A login the server no longer knows (status -10001) ends the session on the screens, once per login. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SpUtils.put(app, "privacy_policy_agree", true);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /** Logs in, then opens the main screen with a token signed in elsewhere; returns the screen it goes to. */
    private Intent lapseOnTheMainScreen() throws Exception {
        LoginActivity login = StandIn.login("13800000001", "Passw0rd1");
        Intent main = StandIn.nextScreen(login);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // other login screens still open start the main screen too
        }
        MyApplication.getInstance().loginInfo.setToken("signed-in-elsewhere");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        return StandIn.nextScreen(login);
    }

    @Test
    public void lapsedLoginSignsOutOnceAndAgainAfterTheNextLogin() throws Exception {
        assertEquals(OneKeyLoginProxyActivity.class.getName(), lapseOnTheMainScreen().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        assertNull(MyApplication.getInstance().loginInfo);
        assertEquals("", SpUtils.get(app, "CURRENT_INFO", "kept"));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent()); // only the permission request, no second sign-out
        }

        assertEquals(OneKeyLoginProxyActivity.class.getName(), lapseOnTheMainScreen().getComponent().getClassName());
    }
}
