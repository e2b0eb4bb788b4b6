package com.pelvetra.intelligentcouplet.main.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private LoginActivity loginWithPassword(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.pwdTab).performClick();
        ((TextView) login.findViewById(R.id.nameEt2)).setText(account);
        ((TextView) login.findViewById(R.id.pwdEt)).setText(password);
        login.findViewById(R.id.privacy_check).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void seededUserReachesTheMainScreen() throws Exception {
        LoginActivity login = loginWithPassword("13800000001", "Passw0rd1");
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(login).getComponent().getClassName());
        assertNotNull(MyApplication.getInstance().loginInfo.getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        loginWithPassword("13800000001", "wrong-pass1");
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
